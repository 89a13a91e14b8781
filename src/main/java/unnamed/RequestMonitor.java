/*
 * Watches the feed's requests.
 */
package unnamed;

public final class RequestMonitor {
    private RequestMonitor() {
    }

    public interface Listener {
    }
}
