/*
 * Small helpers for views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtils {
    /** Work done on a view. */
    public interface ViewAction {
        void run(@NonNull View view);
    }

    private ViewUtils() {
    }

    /** Applies action to view now. */
    public static void bindAction(@NonNull View view, @NonNull ViewAction action) {
        action.run(view);
    }
}
