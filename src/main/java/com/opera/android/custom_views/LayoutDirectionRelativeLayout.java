/*
 * A relative layout that lays its children out in the layout direction of the app's language.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutDirectionRelativeLayout extends RelativeLayout {
    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
    }
}
