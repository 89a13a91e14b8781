/*
 * Watches the media router for the sinks that match one app's selector and posts the current list
 * to each source that asked for them.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One observer can serve several sources: sourceIds collects them, and each route added, removed
 * or changed makes update rescan the router and post the matching sinks to every collected source.
 */
public final class SinkObserver extends MediaRouter.Callback {
    /**
     * A set, so a source id added twice still gets only one post per update.
     */
    public final HashSet<String> sourceIds = new HashSet<String>();
    public final SinkObserverHost provider;
    public final MediaRouteSelector selector;
    /**
     * Replaced as a whole by update rather than changed in place; it stays empty until the first
     * route callback.
     */
    public List<SinkInfo> sinks = new ArrayList<SinkInfo>();

    public SinkObserver(String sourceId, SinkObserverHost provider, MediaRouteSelector selector) {
        this.sourceIds.add(sourceId);
        this.provider = provider;
        this.selector = selector;
    }

    /**
     * Keeps the routes that are neither the default nor Bluetooth and that match the selector; for
     * example, a router holding the default route, a Bluetooth speaker and two matching cast
     * routes yields two sinks. Each source gets its own copy of the list, and the provider must be
     * an AbstractMediaRouteProvider for the cast to hold.
     */
    public void update(MediaRouter router) {
        List<SinkInfo> found = new ArrayList<SinkInfo>();
        for (MediaRouter.RouteInfo route : router.getRoutes()) {
            if (!route.isDefaultOrBluetooth() && route.matchesSelector(selector)) {
                found.add(SinkInfo.fromRoute(route));
            }
        }
        sinks = found;
        for (String sourceId : sourceIds) {
            ((AbstractMediaRouteProvider) provider).postEmptyResult(sourceId, new ArrayList<SinkInfo>(found));
        }
    }

    /**
     * Each of the three callbacks ignores the single route it is given and rescans the whole
     * router.
     */
    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
        update(router);
    }

    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
        update(router);
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        update(router);
    }
}
