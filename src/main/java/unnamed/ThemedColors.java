/*
 * The theme's colours for errors and dimmed text.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class ThemedColors {
    private ThemedColors() {
    }

    @NonNull
    public static ColorStateList getErrorColor(@NonNull Context context) {
        // Unlike ThemeColors, this keeps the attribute's full state list and falls back to the
        // light error colour resource instead of 0.
        return ThemeAttrs.getColor(context, R.attr.colorError, R.color.baseline_light_error);
    }

    @NonNull
    public static ColorStateList getDimmedTextColor(@NonNull Context context) {
        // Keeps the secondary text attribute's full state list, unlike
        // ThemeColors.secondaryColors, and falls back to the light dimmed text colour instead of
        // 0.
        return ThemeAttrs.getColor(context, android.R.attr.textColorSecondary, R.color.baseline_light_dimmed_text);
    }
}
