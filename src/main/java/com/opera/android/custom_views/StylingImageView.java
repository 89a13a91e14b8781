/* The app's image view; styled through the theme like any AppCompat image view. */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

public class StylingImageView extends AppCompatImageView {
    public StylingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageTint(ColorStateList tint) {
        ImageViewCompat.setImageTintList(this, tint);
    }
}
