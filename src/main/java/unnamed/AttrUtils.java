/*
 * Reads theme attributes.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public final class AttrUtils {
    private AttrUtils() {
    }

    /** The colour the theme gives attr (0 when it gives none). */
    public static int getColor(@AttrRes int attr, @NonNull Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
