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

    public static void setTooltip(@NonNull View view, int textRes, int flags) {
        TooltipCompat.setTooltipText(view, view.getContext().getString(textRes));
    }
}
