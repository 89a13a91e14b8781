/*
 * The name AiChatsFragment sets a tooltip by; TooltipHelper does it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class Tooltips {
    private Tooltips() {
    }

    public static void set(@NonNull View view, int textRes, int flags) {
        TooltipHelper.setTooltip(view, textRes, flags);
    }
}
