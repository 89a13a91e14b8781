/*
 * A vertical scroll view whose content fades out at the scrolled-off edges.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FadingScrollView extends ScrollView {
    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }
}
