/* The app's image view; styled through the theme like any AppCompat image view. */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class StylingImageView extends AppCompatImageView {
    public StylingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageTint(android.content.res.ColorStateList tint) {
        androidx.core.widget.ImageViewCompat.setImageTintList(this, tint);
    }
}
