/*
 * Screen unit helpers.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp, @NonNull Resources resources) {
        // Rounds to the nearest pixel: 1.5 dp at density 3.0 gives 4.5, which rounds to 5, and 24
        // dp at density 2.0 gives 48.
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
