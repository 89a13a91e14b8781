/*
 * RecyclerView adapter over a list of ListItems whose rows come from the host's delegates;
 * the delegates hear of each change of the items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows are the entries of items in order, while view types, view holders and change notices all go
 * through host.getDelegateAdapter(), fetched anew on each call.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    @NonNull public final ListHost host;
    @NonNull public final ArrayList<ListItem> items = new ArrayList<>();

    public BaseListAdapter(@NonNull ListHost host) {
        this.host = host;
        // Only notifyDataSetChanged reaches onChanged; ranged notices such as notifyItemInserted
        // call other AdapterDataObserver methods, which do nothing by default, so the delegate
        // hears only of full-list changes.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                host.getDelegateAdapter().onItemsChanged(items);
            }
        });
    }

    @NonNull
    public static View inflate(@NonNull ViewGroup parent, @LayoutRes int layout, int flags) {
        // The parent is passed only so the row gets its layout params; attachToRoot false leaves
        // adding the view to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return host.getDelegateAdapter().getItemViewType(items.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return host.getDelegateAdapter().createViewHolder(viewType, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ListItem item = items.get(position);
        // The host decides selection per item; onBound runs only after bind has set the row up.
        holder.bind(item, host.isSelected(item));
        holder.onBound();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
