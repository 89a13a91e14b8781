/* Named colours of a context's theme; ThemeAttributes reads them. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * Passes no fallback, so this is the default colour of the attribute's state list, or 0 when
     * the theme lacks the attribute.
     */
    public static int resolve(@AttrRes int attr, @NonNull Context context) {
        return ThemeAttributes.getColor(attr, context);
    }

    public static int getAccentColor(@NonNull Context context) {
        return resolve(R.attr.colorAccent, context);
    }

    public static int getBarColor(@NonNull Context context) {
        return resolve(R.attr.toolbarBgColor, context);
    }

    public static int iconColor(@NonNull Context context) {
        return resolve(R.attr.colorControlNormal, context);
    }

    /**
     * Returns the same value as getAccentColor.
     */
    public static int indicatorColor(@NonNull Context context) {
        return getAccentColor(context);
    }

    @NonNull
    public static ColorStateList secondaryColors(@NonNull Context context) {
        // Wraps only the default colour of the secondary text attribute, so any pressed or
        // disabled states collapse into one flat colour, which is 0 if the attribute is absent.
        return ColorStateList.valueOf(resolve(android.R.attr.textColorSecondary, context));
    }
}
