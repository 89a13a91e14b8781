/*
 * Counts the news settings screens that are started.
 */
package unnamed;

public final class ScreenCounter {
    public int count;
}
