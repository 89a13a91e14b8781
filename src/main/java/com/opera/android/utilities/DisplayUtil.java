/* Screen size facts: the current metrics and whether the screen is at least a given width. */
package com.opera.android.utilities;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public final class DisplayUtil {
    public static final int SCREEN_THRESHOLD = 600;
    public static DisplayMetrics metrics;

    private DisplayUtil() {
    }

    public static void updateMetrics(@NonNull Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static boolean isAtLeast(@NonNull Context context, int smallestWidthDp) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= smallestWidthDp;
    }

    /** Whether the screen is a tablet's (at least SCREEN_THRESHOLD dp wide). */
    public static boolean isTablet(@NonNull Context context) {
        return isAtLeast(context, SCREEN_THRESHOLD);
    }
}
