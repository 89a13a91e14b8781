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

    /**
     * Anything that is null or lacks the "cast:" prefix gives null. Otherwise the id runs from
     * after the prefix to the first '?'. For example, "cast:A1B2?x=1" gives appId "A1B2", and url
     * keeps the whole string.
     */
    public static RouteSource from(String sourceId) {
        if (sourceId == null || !sourceId.startsWith(SCHEME)) {
            return null;
        }
        String rest = sourceId.substring(SCHEME.length());
        int query = rest.indexOf('?');
        // With no '?', indexOf gives -1, so everything after the prefix becomes the app id.
        return new RouteSource(sourceId, query < 0 ? rest : rest.substring(0, query));
    }

    public static String categoryFor(String appId) {
        return CATEGORY_PREFIX + appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null when the app id is empty, as it is for "cast:?x". Otherwise it matches devices
     * by the single category built by categoryFor.
     */
    public MediaRouteSelector buildSelector() {
        if (appId.isEmpty()) {
            return null;
        }
        return new MediaRouteSelector.Builder().addControlCategory(categoryFor(appId)).build();
    }
}
