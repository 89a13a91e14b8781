/*
 * Posted when the browser has to start again, e.g. after a fatal sync error.
 */
package unnamed;

public final class RestartEvent {
}
