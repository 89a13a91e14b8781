/*
 * Reads colours from the theme's attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    @NonNull
    public static ColorStateList getColor(@NonNull Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColorStateList(context, value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorStateList.valueOf(value.data);
            }
        }
        return ContextCompat.getColorStateList(context, fallbackColorRes);
    }
}
