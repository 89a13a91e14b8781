/*
 * The list of downloads; applyTheme repaints its background with the theme's background colour.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ThemeAttributes;

public class DownloadItemsView extends RecyclerView {
    public DownloadItemsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyTheme() {
        setBackgroundColor(ThemeAttributes.getColor(android.R.attr.colorBackground, getContext()));
    }
}
