/*
 * View helpers.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs callback once, after the view's next layout. */
    public static void onLayout(@NonNull View view, @NonNull Runnable callback) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                callback.run();
            }
        });
    }
}
