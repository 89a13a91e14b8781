/*
 * View helpers: bindCallback applies a callback to a view now and again each time the view is
 * attached to a window (e.g. after a theme change rebuilt the screen).
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtils {
    public interface Callback {
        void apply(@NonNull View view);
    }

    private ViewUtils() {
    }

    public static void bindCallback(@NonNull View view, @NonNull Callback callback) {
        callback.apply(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                callback.apply(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
