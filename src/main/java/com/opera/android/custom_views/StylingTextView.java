/*
 * The app's text view; styled through the theme like any AppCompat text view.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StylingTextView extends AppCompatTextView {
    public StylingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
