/*
 * Stand-in for a cast device on the network: a media route provider that publishes one route
 * (the sink) for the receiver applications the device runs. Selecting the route starts a cast
 * session for the runtime's receiver application, or fails it when the device lacks that app.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import java.util.Arrays;
import java.util.List;

public class CastDevice extends MediaRouteProvider {
    private final String deviceId;
    private final String name;
    private final List<String> appIds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sessions;

    public CastDevice(Context context, String deviceId, String name, String... appIds) {
        super(context);
        this.deviceId = deviceId;
        this.name = name;
        this.appIds = Arrays.asList(appIds);
    }

    public void connectTo(MediaRouter router) {
        router.addProvider(this);
        IntentFilter filter = new IntentFilter();
        for (String appId : appIds) {
            filter.addCategory(RouteSource.categoryFor(appId));
        }
        setDescriptor(new MediaRouteProviderDescriptor.Builder()
                .addRoute(new MediaRouteDescriptor.Builder(deviceId, name)
                        .addControlFilter(filter)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                        .build())
                .build());
    }

    public void disconnectFrom(MediaRouter router) {
        setDescriptor(null);
        router.removeProvider(this);
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        if (!deviceId.equals(routeId)) {
            return null;
        }
        // The device answers later, as one on the network would; leaving the route first cancels
        // the launch.
        final Runnable launch = () -> {
            String appId = CastRuntime.get().getReceiverApplicationId();
            RemoteCastSession session = new RemoteCastSession(deviceId + "-" + (++sessions), appId);
            if (appIds.contains(appId)) {
                CastRuntime.get().sessionManager().startSession(session);
            } else {
                CastRuntime.get().sessionManager().failSession(session, SessionManager.ERROR_APPLICATION_NOT_FOUND);
                MediaRouter.getInstance(getContext()).unselect(MediaRouter.UNSELECT_REASON_UNKNOWN);
            }
        };
        return new RouteController() {
            @Override
            public void onSelect() {
                handler.post(launch);
            }

            @Override
            public void onUnselect() {
                handler.removeCallbacks(launch);
            }
        };
    }
}
