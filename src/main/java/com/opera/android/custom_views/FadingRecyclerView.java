/*
 * The app's list whose content fades out at its scrolling edges.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView {
    public FadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }
}
