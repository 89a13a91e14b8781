/*
 * Colour helpers.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    private ColorMath() {
    }

    /**
     * True when relative luminance is above 0.5; exactly 0.5 counts as dark.
     */
    public static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
