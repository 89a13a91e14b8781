/*
 * The app's one resolver of theme colours: the colours an attribute of a context's theme names,
 * else those of the fallback colour resource (0: none, colour 0).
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
            return value.resourceId != 0 ? ContextCompat.getColorStateList(context, value.resourceId)
                    : ColorStateList.valueOf(value.data);
        }
        return fallbackColorRes != 0 ? ContextCompat.getColorStateList(context, fallbackColorRes)
                : ColorStateList.valueOf(0);
    }
}
