/*
 * A media sink (a cast device) as the browser's media router sees it: the route's id and name.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

public final class SinkInfo {
    public final String id;
    public final String name;

    public SinkInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static SinkInfo fromRoute(MediaRouter.RouteInfo route) {
        return new SinkInfo(route.getId(), route.getName());
    }
}
