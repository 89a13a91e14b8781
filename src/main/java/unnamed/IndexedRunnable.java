/*
 * A runnable picked by its code. 7: deliver a source's sinks from a provider to the browser's
 * media router. 11: start discovery for an app's SinkObserver with its selector and post the sinks
 * known so far. 23: a carousel seen long enough refreshes its header.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.List;

import org.chromium.components.media_router.BrowserMediaRouter;

public final class IndexedRunnable implements Runnable {
    private final int code;
    private final Object target;
    private final Object first;
    private final Object second;

    public IndexedRunnable(int code, Object target, Object first, Object second) {
        this.code = code;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public IndexedRunnable(Object target, int code) {
        this(code, target, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (code) {
            case 7: {
                AbstractMediaRouteProvider provider = (AbstractMediaRouteProvider) target;
                ((BrowserMediaRouter) provider.mediaRouter).onSinksReceived((String) first, provider, (List<SinkInfo>) second);
                break;
            }
            case 11: {
                AbstractMediaRouteProvider provider = (AbstractMediaRouteProvider) target;
                SinkObserver observer = (SinkObserver) provider.routeSessions.get(first);
                provider.routeManager.addCallback((MediaRouteSelector) second, observer, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                observer.update(provider.routeManager);
                break;
            }
            case 23:
                ((ArticleCarouselHolder) target).updateMoreButtonVisibility();
                break;
            default:
                throw new IllegalArgumentException("Unknown runnable " + code);
        }
    }
}
