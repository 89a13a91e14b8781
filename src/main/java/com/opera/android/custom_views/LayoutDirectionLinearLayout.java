/*
 * The app's linear layout that follows the layout direction (start/end) of its content.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LayoutDirectionLinearLayout extends LinearLayout {
    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
