/*
 * A chip of a selectable grid: its text, whether it is selected or pinned (not draggable), and
 * the span size and measured width the grid works out for it.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SelectableChipItem {
    @NonNull
    public final String title;
    public final boolean pinned;
    public boolean selected;
    public int spanSize;
    public int measuredWidth;

    public SelectableChipItem(@NonNull String title, boolean selected, boolean pinned) {
        this.title = title;
        this.selected = selected;
        this.pinned = pinned;
    }
}
