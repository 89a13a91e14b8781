/* The app's text field inside a TextInputLayout. */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class OperaTextInputEditText extends TextInputEditText {
    /**
     * Adds nothing to TextInputEditText. The two-argument constructor lets layouts inflate it with
     * their XML attributes.
     */
    public OperaTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
