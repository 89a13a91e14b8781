/*
 * A task picked by its code. 11: start discovery for an app's SinkObserver with its selector and
 * post the sinks known so far.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

public final class IndexedTask implements Runnable {
    private final int code;
    private final Object target;
    private final Object first;
    private final Object second;

    public IndexedTask(int code, Object target, Object first, Object second) {
        this.code = code;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (code) {
            case 11: {
                AbstractMediaRouteProvider provider = (AbstractMediaRouteProvider) target;
                SinkObserver observer = (SinkObserver) provider.routeSessions.get(first);
                provider.routeManager.addCallback((MediaRouteSelector) second, observer, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                observer.update(provider.routeManager);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown task " + code);
        }
    }
}
