/*
 * A list whose top and bottom edges fade out while more rows lie beyond them.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView {
    public FadingRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }
}
