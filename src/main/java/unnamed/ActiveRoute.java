/*
 * A created media route: its id names the presentation, the sink and the source it plays.
 */
package unnamed;

public final class ActiveRoute {
    public final String routeId;
    public final String sinkId;
    public final String sourceId;
    public final String presentationId;

    public ActiveRoute(String sinkId, String sourceUrl, String presentationId) {
        this.sinkId = sinkId;
        this.sourceId = sourceUrl;
        this.presentationId = presentationId;
        this.routeId = "route:" + presentationId + "/" + sinkId + "/" + sourceUrl;
    }
}
