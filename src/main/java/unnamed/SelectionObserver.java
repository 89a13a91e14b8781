/*
 * Redraws a list's rows when its selection changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SelectionObserver implements ListSelection.Observer {
    @NonNull public final RecyclerView.Adapter<?> adapter;

    public SelectionObserver(@NonNull RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged() {
        // Redraws every row, from position 0 over the adapter's current count, because the
        // observer is not told which rows changed. An empty list notifies a range of length zero.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
