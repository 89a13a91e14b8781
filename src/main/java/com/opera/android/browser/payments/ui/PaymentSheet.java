/*
 * The payment sheet; heightAnimator runs while its height changes.
 */
package com.opera.android.browser.payments.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

public class PaymentSheet extends FrameLayout {
    public ValueAnimator heightAnimator;

    public PaymentSheet(Context context) {
        super(context);
    }
}
