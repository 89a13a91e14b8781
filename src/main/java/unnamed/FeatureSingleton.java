/*
 * The process-wide feature state, made once from the application context.
 */
package unnamed;

import android.content.Context;

public final class FeatureSingleton {
    public static FeatureSingleton instance;
    public final Context context;

    public FeatureSingleton(Context context) {
        this.context = context.getApplicationContext();
    }
}
