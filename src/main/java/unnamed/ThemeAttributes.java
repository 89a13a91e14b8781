/*
 * A theme attribute's colour (0 where the theme lacks it), or a fallback colour resource's;
 * ThemeAttrs resolves it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    public static int getColor(@AttrRes int attr, @NonNull Context context) {
        return getColorOrDefault(context, attr, 0);
    }

    public static int getColorOrDefault(@NonNull Context context, @AttrRes int attr, @ColorRes int fallback) {
        return ThemeAttrs.getColor(context, attr, fallback).getDefaultColor();
    }
}
