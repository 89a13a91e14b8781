/* A row of a BaseListAdapter; bind shows the item, onBound runs after it. */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(@NonNull ListItem item, boolean selected);

    public void onBound() {
    }
}
