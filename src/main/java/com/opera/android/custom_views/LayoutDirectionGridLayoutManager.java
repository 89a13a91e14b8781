/*
 * A grid of six spans per row for a list, laid out in the list's layout direction.
 */
package com.opera.android.custom_views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutDirectionGridLayoutManager extends GridLayoutManager {
    public LayoutDirectionGridLayoutManager(@NonNull RecyclerView recyclerView) {
        super(recyclerView.getContext(), 6);
    }
}
