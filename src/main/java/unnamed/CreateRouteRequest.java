/*
 * A route creation waiting for its cast session: what to play, on which sink and route, and the
 * request that the result answers.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

public final class CreateRouteRequest {
    public final RouteSource source;
    public final SinkInfo sink;
    public final String presentationId;
    public final String origin;
    public final int tabId;
    public final boolean offTheRecord;
    public final int requestId;
    public final MediaRouter.RouteInfo route;

    public CreateRouteRequest(RouteSource source, SinkInfo sink, String presentationId, String origin, int tabId, boolean offTheRecord, int requestId, MediaRouter.RouteInfo route) {
        this.source = source;
        this.sink = sink;
        this.presentationId = presentationId;
        this.origin = origin;
        this.tabId = tabId;
        this.offTheRecord = offTheRecord;
        this.requestId = requestId;
        this.route = route;
    }
}
