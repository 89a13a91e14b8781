/*
 * Theme helpers.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int resolveColor(@AttrRes int attr, @NonNull Context context) {
        return ThemeColors.resolve(attr, context);
    }
}
