/*
 * Keeps a view at the bottom of the screen clear of the system bars.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class InsetsHelper {
    InsetsHelper() {
    }

    public static void apply(@NonNull View view) {
        int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int bars = insets.getSystemWindowInsetBottom();
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + bars);
            return insets;
        });
    }
}
