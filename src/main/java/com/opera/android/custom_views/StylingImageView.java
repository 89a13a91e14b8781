/*
 * An image view whose image is tinted with a colour list that follows the theme.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

public class StylingImageView extends AppCompatImageView {
    public StylingImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageTint(@Nullable ColorStateList tint) {
        ImageViewCompat.setImageTintList(this, tint);
    }
}
