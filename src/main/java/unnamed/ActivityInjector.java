/*
 * Injects an activity's dependencies after it has set its content. The app's shared objects are
 * created by OperaApplication and reached through it, so an activity has no fields to fill here.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void inject(@NonNull Activity activity) {
    }
}
