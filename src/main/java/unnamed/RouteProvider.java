/*
 * A provider of media routes for the browser's media router: tells which sources it can play,
 * watches sinks for them and creates, closes and detaches routes.
 */
package unnamed;

public interface RouteProvider {
    boolean supportsSource(String sourceId);

    void startObservingSinks(String sourceId);

    void stopObservingSinks(String sourceId);

    void createRoute(String sourceId, String sinkId, boolean offTheRecord, int tabId, String presentationId, int requestId, String origin);

    void closeRoute(String routeId);

    void detachRoute(String routeId);

    FlingController getFlingController(String routeId);
}
