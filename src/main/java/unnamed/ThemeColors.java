/* Resolves colour attributes of a context's theme. */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolve(@AttrRes int attr, @NonNull Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme lacks attribute " + context.getResources().getResourceName(attr));
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int getAccentColor(@NonNull Context context) {
        return resolve(com.browser.opera.R.attr.colorAccent, context);
    }

    public static int getBarColor(@NonNull Context context) {
        return ThemeAttributes.getColor(com.browser.opera.R.attr.toolbarBgColor, context);
    }

    public static int iconColor(@NonNull Context context) {
        return ThemeAttributes.getColor(com.browser.opera.R.attr.colorControlNormal, context);
    }

    public static int indicatorColor(@NonNull Context context) {
        return ThemeAttributes.getColor(com.browser.opera.R.attr.colorAccent, context);
    }

    @NonNull
    public static android.content.res.ColorStateList secondaryColors(@NonNull Context context) {
        return android.content.res.ColorStateList.valueOf(
                ThemeAttributes.getColor(android.R.attr.textColorSecondary, context));
    }
}
