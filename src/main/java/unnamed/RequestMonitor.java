/*
 * Watches the feed's requests.
 */
package unnamed;

public final class RequestMonitor {
    private RequestMonitor() {
    }

    /** Hears of a feed request's progress. */
    public interface Listener {
    }
}
