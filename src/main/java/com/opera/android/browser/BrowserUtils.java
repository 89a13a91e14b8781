/*
 * URL and navigation helpers of the browser.
 */
package com.opera.android.browser;

import androidx.annotation.NonNull;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class BrowserUtils {
    private BrowserUtils() {
    }

    /** True for a navigation the user started (link, typed, ...), false for subframes and reloads. */
    public static boolean isUserNavigation(int transition) {
        int core = transition & 0xFF;
        return core != WebContents.TRANSITION_AUTO_SUBFRAME && core != WebContents.TRANSITION_AUTO_SUBFRAME + 1
                && core != WebContents.TRANSITION_RELOAD;
    }

    /** True for an http or https page. */
    public static boolean isWebUrl(@NonNull String url) {
        String scheme = new GURL(url).getScheme();
        return scheme.equals("http") || scheme.equals("https");
    }

    /** The address shown to the user for a page; the app has no internal pages, so it is the URL. */
    @NonNull
    public static String getExternalUrlWithFallback(@NonNull String url) {
        return url;
    }

    /** The URL as it is put in an edit field: a blank page gives an empty field. */
    @NonNull
    public static String getEditableString(@NonNull String url) {
        return url.equals("about:blank") ? "" : url;
    }
}
