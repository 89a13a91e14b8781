/*
 * Gives a view its tooltip (shown on long press or hover).
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;

public final class TooltipHelper {
    private TooltipHelper() {
    }

    /** Sets the tooltip text resource of view; flags 0 is the plain tooltip. */
    public static void setTooltip(@NonNull View view, int textRes, int flags) {
        TooltipCompat.setTooltipText(view, view.getContext().getString(textRes));
    }
}
