/*
 * The browser's bottom bar; its background is backgroundFill, coloured with the bar colour.
 */
package com.opera.android.bar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomBar extends LinearLayout {
    @NonNull
    public final GradientDrawable backgroundFill = new GradientDrawable();

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackground(backgroundFill);
    }
}
