/*
 * A FrameLayout that lays its children out in the layout direction of the app's locale.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDirectionFrameLayout extends FrameLayout {
    public LayoutDirectionFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }
}
