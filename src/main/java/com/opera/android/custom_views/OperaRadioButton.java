/* The app's radio button. */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class OperaRadioButton extends MaterialRadioButton {
    /**
     * Adds nothing to MaterialRadioButton. The two-argument constructor lets layouts inflate it
     * with their attributes.
     */
    public OperaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
