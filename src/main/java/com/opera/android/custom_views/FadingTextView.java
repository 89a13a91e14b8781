/*
 * A one-line text view whose text fades out at its end instead of being cut off.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

public class FadingTextView extends StylingTextView {
    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontalFadingEdgeEnabled(true);
    }
}
