/*
 * Applies an animated value to a PaymentSheet; the code picks what it sets (1: the height).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.opera.android.browser.payments.ui.PaymentSheet;

/**
 * Writes each animation frame's value into the PaymentSheet, with code choosing what is set; code
 * 1 sets the sheet's layout height.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PaymentSheet sheet;
    public final int code;

    public HeightUpdateListener(PaymentSheet sheet, int code) {
        this.sheet = sheet;
        this.code = code;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (code) {
            case 1:
                ViewGroup.LayoutParams params = sheet.getLayoutParams();
                // The cast needs the animator to yield Integer values, as an int animator does; a
                // float animator throws ClassCastException. Setting the params again makes the
                // sheet lay out at the new height.
                params.height = (Integer) animation.getAnimatedValue();
                sheet.setLayoutParams(params);
                break;
            default:
                // Any other code fails on the first frame rather than doing nothing.
                throw new IllegalStateException("Unknown update " + code);
        }
    }
}
