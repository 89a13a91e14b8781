/*
 * Keeps a view clear of the system bars: its bottom padding follows the window's bottom inset.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public final class ViewInsets {
    private ViewInsets() {
    }

    public static void apply(@NonNull View view) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            v.setPadding(left, top, right, bottom + insets.getSystemWindowInsetBottom());
            return insets;
        });
    }
}
