/*
 * The cast media route provider: plays "cast:<app id>" sources on cast devices, through one
 * session controller.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouter;

import org.chromium.components.media_router.BrowserMediaRouter;

public class CastMediaRouteProvider extends AbstractMediaRouteProvider {
    /**
     * One controller serves the provider for its whole life.
     */
    private final CastSessionController sessionController = new CastSessionController();

    public CastMediaRouteProvider(MediaRouter routeManager, BrowserMediaRouter browserMediaRouter) {
        super(routeManager, browserMediaRouter);
    }

    public static CastMediaRouteProvider create(Context context, BrowserMediaRouter browserMediaRouter) {
        return new CastMediaRouteProvider(MediaRouter.getInstance(context), browserMediaRouter);
    }

    @Override
    public CastSessionController getSessionManager() {
        // Each call overwrites the selected receiver: null with no pending request, otherwise a
        // new CastReceiver built from that request. The same controller is returned every time, so
        // earlier holders of it see the change as well.
        sessionController.state.selectedReceiver = pendingRequest == null ? null : new CastReceiver(pendingRequest);
        return sessionController;
    }

    @Override
    public RouteSource parseSource(@NonNull String sourceId) {
        return RouteSource.from(sourceId);
    }
}
