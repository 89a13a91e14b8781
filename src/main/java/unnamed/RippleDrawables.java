/* Wraps a background in a touch ripple. */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;

/**
 * Each call makes a new RippleDrawable around the given content, so two views never share one
 * ripple's state.
 */
public final class RippleDrawables {
    /**
     * A single colour: ColorStateList.valueOf returns it for every state.
     */
    private static final int RIPPLE_COLOR = 0x33000000;

    private RippleDrawables() {
    }

    @NonNull
    public static RippleDrawable wrap(@NonNull Drawable content) {
        // With a null mask and non-null content, the ripple is clipped to the content layer rather
        // than drawn unbounded.
        return new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), content, null);
    }
}
