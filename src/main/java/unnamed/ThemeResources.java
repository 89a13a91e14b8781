/*
 * Resolves drawable attributes of a context's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class ThemeResources {
    private ThemeResources() {
    }

    /**
     * Returns null both when the theme lacks the attribute and when it resolves to an inline value
     * rather than a resource reference, so callers must handle null.
     */
    public static Drawable getDrawable(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.resourceId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, value.resourceId);
    }
}
