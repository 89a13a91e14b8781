/*
 * Theme helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The theme's background colours. */
    @NonNull
    public static ColorStateList getColors(@NonNull Context context) {
        // Takes only the default colour of android:colorBackground, or 0 when the theme lacks it,
        // and wraps it as a one-colour state list.
        return ColorStateList.valueOf(ThemeAttributes.getColor(android.R.attr.colorBackground, context));
    }

    public static int resolveColor(@AttrRes int attr, @NonNull Context context) {
        // Delegates to ThemeColors.resolve, which gives 0 when the attribute is absent.
        return ThemeColors.resolve(attr, context);
    }
}
