/* The content frame of a ScreenFragment, drawn below the status bar. */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StatusBarDrawingFrameLayout extends FrameLayout {
    public StatusBarDrawingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int statusBarColor;

    public void setStatusBarColor(int color) {
        statusBarColor = color;
        setBackgroundColor(color);
    }
}
