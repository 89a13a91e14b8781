/*
 * Sets the tooltip that a long press or hover on a view shows.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public final class Tooltips {
    private Tooltips() {
    }

    public static void set(@NonNull View view, int textRes, int flags) {
        ViewCompat.setTooltipText(view, view.getContext().getString(textRes));
    }
}
