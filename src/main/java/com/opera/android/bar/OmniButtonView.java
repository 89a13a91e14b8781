/*
 * A button of the omnibar (address bar), with an icon tinted in the theme's icon colour.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.android.custom_views.StylingImageView;

public class OmniButtonView extends StylingImageView {
    public OmniButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
