/*
 * Wraps a list's adapter so that, while it has no rows, the list shows one row with a picture and
 * a text saying so. adapter is the wrapping adapter that the list is given; refresh updates it.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewWrapper {
    private static final int EMPTY_VIEW_TYPE = -1;

    /** The row shown while the list is empty. */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(@NonNull TextView view) {
            super(view);
        }
    }

    @NonNull public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    public EmptyViewWrapper(@NonNull RecyclerView.Adapter<?> wrapped, int textRes, int iconRes) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) wrapped;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return inner.getItemCount() == 0 ? 1 : inner.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return inner.getItemCount() == 0 ? EMPTY_VIEW_TYPE : inner.getItemViewType(position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType != EMPTY_VIEW_TYPE) {
                    return inner.onCreateViewHolder(parent, viewType);
                }
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setGravity(Gravity.CENTER);
                view.setText(textRes);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0);
                return new EmptyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (!(holder instanceof EmptyViewHolder)) {
                    inner.onBindViewHolder(holder, position);
                }
            }
        };
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        });
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
