/*
 * A parsed cast media source: "cast:<app id>" names the receiver application; its selector matches
 * the devices that can run that application.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouteSelector;

public final class RouteSource {
    public static final String SCHEME = "cast:";
    public static final String CATEGORY_PREFIX = "com.google.android.gms.cast.CATEGORY_CAST/";

    private final String url;
    private final String appId;

    private RouteSource(String url, String appId) {
        this.url = url;
        this.appId = appId;
    }

    /** Parses a source id, or returns null when it is not a cast source. */
    public static RouteSource from(String sourceId) {
        if (sourceId == null || !sourceId.startsWith(SCHEME)) {
            return null;
        }
        String rest = sourceId.substring(SCHEME.length());
        int query = rest.indexOf('?');
        return new RouteSource(sourceId, query < 0 ? rest : rest.substring(0, query));
    }

    /** The route category of the devices that run the given receiver application. */
    public static String categoryFor(String appId) {
        return CATEGORY_PREFIX + appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUrl() {
        return url;
    }

    /** The selector of this source's devices, or null without an application id. */
    public MediaRouteSelector buildSelector() {
        if (appId.isEmpty()) {
            return null;
        }
        return new MediaRouteSelector.Builder().addControlCategory(categoryFor(appId)).build();
    }
}
