/*
 * Steps of a sync run: a listener is asked to do one push step and returns its result.
 */
package unnamed;

public final class SyncFlow {
    public interface Listener {
        Object compute();
    }
}
