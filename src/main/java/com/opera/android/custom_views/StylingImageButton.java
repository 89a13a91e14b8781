/*
 * The app's image button; styled through the theme like any AppCompat image button.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class StylingImageButton extends AppCompatImageButton {
    public StylingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
