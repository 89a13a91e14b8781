/*
 * Fades a list's edges only while it can scroll, checked after each layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.FadingRecyclerView;

public final class ListLayoutListener implements View.OnLayoutChangeListener {
    @NonNull public final FadingRecyclerView list;

    public ListLayoutListener(@NonNull FadingRecyclerView list) {
        this.list = list;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // canScrollVertically(1) checks for room downward and -1 for room upward, so a list that
        // fits its height shows no fades; this runs after every layout because the content size
        // may have changed.
        list.setVerticalFadingEdgeEnabled(list.canScrollVertically(1) || list.canScrollVertically(-1));
    }
}
