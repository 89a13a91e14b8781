/*
 * Clears a PaymentSheet's height animator when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.browser.payments.ui.PaymentSheet;

/**
 * Resets a payment sheet's heightAnimator once the animation is over.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final PaymentSheet sheet;

    public AnimationEndListener(PaymentSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The framework calls onAnimationEnd after a cancel too, so the field is cleared either
        // way.
        sheet.heightAnimator = null;
    }
}
