/*
 * Base for a media route provider that watches sinks for sources and starts and ends cast sessions
 * on them. Sink watching is shared per app id: startObservingSinks creates or joins a SinkObserver
 * in routeSessions, and stopObservingSinks drops it when its last source leaves, with results
 * posted on mainHandler. createRoute tears down the current session, stores one CreateRouteRequest
 * and connects. The session start callback then turns that request into an ActiveRoute registered
 * in activeLaunches. Session end callbacks clear all routes, and subclasses supply the session
 * controller and source parsing.
 */
package unnamed;

import J.N;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.chromium.components.media_router.BrowserMediaRouter;

public abstract class AbstractMediaRouteProvider implements RouteProvider, SinkObserverHost, CastSessionListener {
    /**
     * This shared empty list is posted when a source cannot be parsed or yields no selector.
     */
    public static final List<SinkInfo> EMPTY_ROUTES = Collections.emptyList();
    @NonNull
    public final MediaRouter routeManager;
    public final RouteResultListener mediaRouter;
    /**
     * Keyed by the source's app id rather than the source id, so all sources of one app share a
     * single SinkObserver.
     */
    public final HashMap routeSessions = new HashMap();
    public final HashMap activeLaunches = new HashMap();
    /**
     * At most one route creation is in flight; a newer createRoute fails the older one with
     * "Request replaced".
     */
    public CreateRouteRequest pendingRequest;
    /**
     * A no-argument Handler binds to the constructing thread's looper, so posted results run on
     * that thread.
     */
    public final Handler mainHandler = new Handler();

    public AbstractMediaRouteProvider(MediaRouter routeManager, BrowserMediaRouter browserMediaRouter) {
        this.routeManager = routeManager;
        this.mediaRouter = browserMediaRouter;
    }

    @Override
    public final void onSessionEnding(RemoteSession session) {
        this.removeAllRoutes();
    }

    @Override
    public final void onSessionSuspended(RemoteSession session, int reason) {
    }

    @Override
    public final void onSessionResumed(RemoteSession session, boolean wasSuspended) {
        this.getSessionManager().attachSession((RemoteCastSession)session);
    }

    @Override
    public final void onSessionStarted(RemoteSession session, String sessionId) {
        RemoteCastSession castSession = (RemoteCastSession)session;
        // The route starts only for the session the runtime reports as current, only if that
        // session is not already attached, and only while a request waits.
        if (castSession == CastRuntime.get().sessionManager().getCurrentSession() && castSession != this.getSessionManager().currentSession && this.pendingRequest != null) {
            this.startSession(castSession, sessionId);
        }
    }

    @Override
    public final void onSessionResumeFailed(RemoteSession session, int error) {
        this.getSessionManager().resetPlayback();
    }

    @Override
    public final void onSessionStartFailed(RemoteSession session, int error) {
        // Iterates over a copy of the keys because stopSession removes entries from activeLaunches
        // during the loop.
        Iterator<String> iterator = new HashSet<String>(this.activeLaunches.keySet()).iterator();
        while (iterator.hasNext()) {
            String routeId = iterator.next();
            this.stopSession(routeId, "Launch error");
        }
        // The waiting request is failed and cleared so that a later session start cannot pick it
        // up.
        if (this.pendingRequest != null) {
            ((BrowserMediaRouter)this.mediaRouter).c(this.pendingRequest.requestId, "Launch error");
            this.pendingRequest = null;
        }
    }

    @Override
    public final void stopObservingSinks(String sourceId) {
        SinkObserver observer;
        RouteSource source = this.parseSource(sourceId);
        if (source == null) {
            return;
        }
        String key = source.getAppId();
        if ((observer = (SinkObserver)this.routeSessions.get(key)) == null) {
            return;
        }
        // For example, sources s1 and s2 of one app share an observer: stopping s1 keeps it
        // registered, while stopping s2 empties sourceIds and unregisters it. Unknown sources or
        // app ids are ignored.
        HashSet<String> sourceIds = observer.sourceIds;
        sourceIds.remove(sourceId);
        if (sourceIds.isEmpty()) {
            this.routeManager.removeCallback(observer);
            this.routeSessions.remove(key);
        }
    }

    @Override
    public final boolean supportsSource(String sourceId) {
        RouteSource source = this.parseSource(sourceId);
        return source != null;
    }

    @Override
    public final void startObservingSinks(String sourceId) {
        List<SinkInfo> routes;
        RouteSource source = this.parseSource(sourceId);
        if (source == null) {
            // An unparseable source still gets an answer, an empty list, which is posted like any
            // other result.
            this.postEmptyResult(sourceId, EMPTY_ROUTES);
            return;
        }
        String key = source.getAppId();
        SinkObserver observer = (SinkObserver)this.routeSessions.get(key);
        // This hook runs before the observer is joined or created; observer is null on an app's
        // first request.
        this.onSessionRequested(observer, source);
        if (observer != null) {
            // A source already in the set gets nothing new; a newly added one immediately receives
            // a copy of the sinks known so far.
            if (observer.sourceIds.add(sourceId)) {
                AbstractMediaRouteProvider provider = (AbstractMediaRouteProvider)observer.provider;
                routes = new ArrayList<SinkInfo>(observer.sinks);
                provider.postEmptyResult(sourceId, routes);
            }
            return;
        }
        MediaRouteSelector selector = source.buildSelector();
        if (selector == null) {
            this.postEmptyResult(sourceId, EMPTY_ROUTES);
            return;
        }
        // The observer is stored before the task runs, so a second source for the same app joins
        // it rather than creating another.
        this.routeSessions.put(key, new SinkObserver(sourceId, this, selector));
        new IndexedRunnable(11, this, key, selector).run();
    }

    @Override
    public FlingController getFlingController(String routeId) {
        return null;
    }

    @Override
    public final void detachRoute(String routeId) {
        this.stopSession(routeId, null);
    }

    @Override
    public final void createRoute(String sourceId, String sinkId, boolean offTheRecord, int tabId, String presentationId, int requestId, String origin) {
        // Any connected session is disconnected and its routes cleared, or any current unconnected
        // session is ended, before the new request is made.
        if (this.getSessionManager().isConnected()) {
            this.getSessionManager().getClass();
            CastSessionController.disconnect();
            this.removeAllRoutes();
        } else if (CastRuntime.get().sessionManager().getCurrentSession() != null) {
            CastRuntime.get().sessionManager().endCurrentSession(true);
        }
        if (this.pendingRequest != null) {
            if (this.pendingRequest != null) {
                ((BrowserMediaRouter)this.mediaRouter).c(this.pendingRequest.requestId, "Request replaced");
                this.pendingRequest = null;
            }
        }
        SinkInfo sink = null;
        Iterator iterator = this.routeManager.getRoutes().iterator();
        // The first registry route whose SinkInfo id equals sinkId becomes the sink; if none
        // matches, the request fails with "No sink".
        while (sink == null && iterator.hasNext()) {
            SinkInfo candidate = SinkInfo.fromRoute((MediaRouter.RouteInfo)iterator.next());
            if (!candidate.id.equals(sinkId)) continue;
            sink = candidate;
        }
        if (sink == null) {
            ((BrowserMediaRouter)this.mediaRouter).c(requestId, "No sink");
            return;
        }
        RouteSource source = this.parseSource(sourceId);
        if (source == null) {
            ((BrowserMediaRouter)this.mediaRouter).c(requestId, "Unsupported source URL");
            return;
        }
        MediaRouter.RouteInfo route = null;
        Iterator routeIterator = this.routeManager.getRoutes().iterator();
        // The registry route is then looked up by getId(), which is compared with the chosen
        // sink's id.
        while (route == null && routeIterator.hasNext()) {
            MediaRouter.RouteInfo candidate = (MediaRouter.RouteInfo)routeIterator.next();
            if (!candidate.getId().equals(sink.id)) continue;
            route = candidate;
        }
        if (route == null) {
            ((BrowserMediaRouter)this.mediaRouter).c(requestId, "The sink does not exist");
            return;
        }
        // The listener is added before connecting so the session callbacks reach this provider:
        // onSessionStarted completes the pending request through startSession, and
        // onSessionStartFailed fails it.
        CastRuntime.get().sessionManager().addListener(this);
        this.pendingRequest = new CreateRouteRequest(source, sink, presentationId, origin, tabId, offTheRecord, requestId, route);
        CastSessionController controller = this.getSessionManager();
        // The receiver comes from the controller's selected receiver, and its application id is
        // set on the runtime before connecting.
        controller.receiver = controller.state.selectedReceiver;
        CastRuntime.get().setReceiverApplicationId(controller.receiver.application.getId());
        controller.receiver.connector.connect();
    }

    @Override
    public void closeRoute(String routeId) {
        ActiveRoute activeRoute = (ActiveRoute)this.activeLaunches.get(routeId);
        // Unknown route ids are ignored. Without a connection, the route is stopped here with no
        // error; with one, only a disconnect is requested, and activeLaunches is left as is.
        if (activeRoute == null) {
            return;
        }
        if (!this.getSessionManager().isConnected()) {
            this.stopSession(routeId, null);
        } else {
            this.getSessionManager().getClass();
            CastSessionController.disconnect();
        }
    }

    @Override
    public final void onSessionEnded(RemoteSession session, int error) {
        this.removeAllRoutes();
    }

    @Override
    public final void onSessionStarting(RemoteSession session) {
    }

    @Override
    public final void onSessionResuming(RemoteSession session, String sessionId) {
    }

    public abstract CastSessionController getSessionManager();

    public abstract RouteSource parseSource(@NonNull String sourceId);

    /**
     * Subclass hook, called on every startObservingSinks with a parsed source; it does nothing by
     * default.
     */
    public void onSessionRequested(SinkObserver observer, RouteSource source) {
    }

    public void removeRoute(String routeId) {
        this.activeLaunches.remove(routeId);
    }

    /**
     * Records the route in activeLaunches and router.c, then calls N only when router.a is
     * non-zero.
     */
    public void registerRoute(ActiveRoute route, String origin, int tabId, int requestId, boolean fromCast) {
        this.activeLaunches.put(route.routeId, route);
        String routeId = route.routeId;
        String sourceId = route.sourceId;
        BrowserMediaRouter router = (BrowserMediaRouter)this.mediaRouter;
        router.c.put(routeId, this);
        long nativePointer = router.a;
        if (nativePointer != 0L) {
            N.MKeidYbK(nativePointer, router, routeId, sourceId, requestId, fromCast);
        }
    }

    public void startSession(RemoteCastSession session, String sessionId) {
        this.getSessionManager().attachSession(session);
        this.getSessionManager().startPlayback();
        // Requires a non-null pendingRequest. The route is built from the request's sink id,
        // source URL and presentation id, and the request is cleared once the route is registered.
        ActiveRoute route = new ActiveRoute(this.pendingRequest.sink.id, this.pendingRequest.source.getUrl(), this.pendingRequest.presentationId);
        this.registerRoute(route, this.pendingRequest.origin, this.pendingRequest.tabId, this.pendingRequest.requestId, true);
        this.pendingRequest = null;
    }

    public final void postEmptyResult(String sourceId, @NonNull List<SinkInfo> list) {
        // size() throws on a null list before anything is posted. Despite the method's name, it
        // also delivers non-empty sink lists, always later through mainHandler.
        list.size();
        this.mainHandler.post(new IndexedRunnable(7, this, sourceId, list));
    }

    public final void stopSession(String routeId, String error) {
        // A null error marks a plain detach, as from detachRoute or closeRoute; failures pass a
        // message such as "Launch error".
        this.removeRoute(routeId);
        BrowserMediaRouter router = (BrowserMediaRouter)this.mediaRouter;
        long nativePointer = router.a;
        if (nativePointer != 0L) {
            N.MRz6aWnp(nativePointer, router, routeId, error);
        }
        router.c.remove(routeId);
    }

    public final void removeAllRoutes() {
        // Does nothing while a create request is pending.
        if (this.pendingRequest != null) {
            return;
        }
        this.getSessionManager().stopPlayback();
        this.getSessionManager().resetPlayback();
        // Playback returns to the registry's default route; if there is no default,
        // IllegalStateException is thrown before any route is removed.
        MediaRouter.RouteInfo defaultRoute = this.routeManager.getDefaultRoute();
        if (defaultRoute == null) {
            throw new IllegalStateException("There is no default route.  The media router has not yet been fully initialized.");
        }
        this.routeManager.selectRoute(defaultRoute);
        // The keys are copied because removeRoute edits activeLaunches during the loop. Each route
        // is dropped locally, passed to N when router.a is non-zero, and removed from router.c.
        for (String routeId : new HashSet<String>(this.activeLaunches.keySet())) {
            this.removeRoute(routeId);
            BrowserMediaRouter router = (BrowserMediaRouter)this.mediaRouter;
            long nativePointer = router.a;
            if (nativePointer != 0L) {
                N.MsmvhUN_(nativePointer, router, routeId);
            }
            router.c.remove(routeId);
        }
        // Session callbacks stop reaching this provider until the next createRoute adds the
        // listener again.
        CastRuntime.get().sessionManager().removeListener(this);
    }
}
