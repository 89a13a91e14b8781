/*
 * Eases in and out: slow at the start and the end, fastest in the middle.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
