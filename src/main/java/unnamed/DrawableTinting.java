/*
 * Tints a drawable with the theme's icon colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTinting {
    private DrawableTinting() {
    }

    @NonNull
    public static Drawable apply(@NonNull Context context, @NonNull Drawable drawable) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource. wrap lets DrawableCompat tint it on every API
        // level, and callers must use the returned drawable.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, ThemeColors.iconColor(context));
        return tinted;
    }
}
