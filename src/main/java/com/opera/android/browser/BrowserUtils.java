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

    public static boolean isUserNavigation(int transition) {
        // Keeps only the low byte, the core transition type, so extra flag bits do not change the
        // result. For example, a reload carrying flags in the upper bits still counts as a reload
        // and returns false.
        int core = transition & 0xFF;
        return core != WebContents.TRANSITION_AUTO_SUBFRAME && core != WebContents.TRANSITION_AUTO_SUBFRAME + 1
                && core != WebContents.TRANSITION_RELOAD;
    }

    public static boolean isWebUrl(@NonNull String url) {
        String scheme = new GURL(url).getScheme();
        // Only the exact schemes "http" and "https" count; every other scheme returns false.
        return scheme.equals("http") || scheme.equals("https");
    }

    @NonNull
    public static String getExternalUrlWithFallback(@NonNull String url) {
        // Returns the URL unchanged; no fallback is applied in this code.
        return url;
    }

    @NonNull
    public static String getEditableString(@NonNull String url) {
        // "about:blank" becomes an empty string, so an edit field starts empty. Every other URL is
        // returned as it is.
        return url.equals("about:blank") ? "" : url;
    }
}
