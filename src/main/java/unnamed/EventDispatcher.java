/*
 * The app's event bus under the name the settings post to: AppEvents.
 */
package unnamed;

public final class EventDispatcher extends AppEvents {
}
