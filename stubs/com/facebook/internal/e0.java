/*
 * Stand-in for the analytics SDK's utility class (minified name): the app's name.
 */
package com.facebook.internal;

import android.content.Context;

public final class e0 {
    private e0() {
    }

    /** The application's label. */
    public static String l(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
