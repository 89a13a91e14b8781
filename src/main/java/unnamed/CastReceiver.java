/*
 * The cast receiver that a route creation connects to: the receiver application that the
 * request's source names, and the connector that selects the request's route on the device.
 */
package unnamed;

public final class CastReceiver {
    public interface Application {
        String getId();
    }

    public interface Connector {
        void connect();
    }

    public final Application application;
    public final Connector connector;

    public CastReceiver(CreateRouteRequest request) {
        application = request.source::getAppId;
        connector = request.route::select;
    }
}
