/*
 * A list whose rows fade out at the edges while more of the list can be scrolled to.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView {
    public FadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
