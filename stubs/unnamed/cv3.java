/*
 * Stand-in for the analytics SDK's entry class (minified name): holds the application context
 * the SDK was started with.
 */
package unnamed;

import android.content.Context;

public final class cv3 {
    private static Context context;

    private cv3() {
    }

    public static void sdkInitialize(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    /** The application context. */
    public static Context a() {
        return context;
    }
}
