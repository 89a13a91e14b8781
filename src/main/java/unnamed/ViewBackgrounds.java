/* Background helpers for views. */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewBackgrounds {
    private ViewBackgrounds() {
    }

    /**
     * Passing null removes the background drawable, so whatever lies behind the view shows
     * through.
     */
    public static void clear(@NonNull View view) {
        view.setBackground(null);
    }
}
