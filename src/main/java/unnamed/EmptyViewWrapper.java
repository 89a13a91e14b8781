/*
 * Wraps a list's adapter: while the wrapped adapter has no rows, the list shows one row with an
 * illustration (iconRes, 0 for none) and a text instead.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewWrapper {
    /**
     * Integer.MIN_VALUE marks the placeholder row, so the wrapped adapter's own view types must
     * differ from it.
     */
    private static final int EMPTY_TYPE = Integer.MIN_VALUE;

    /**
     * A distinct holder class lets onBindViewHolder tell the placeholder apart from the wrapped
     * adapter's holders.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(@NonNull View view) {
            super(view);
        }
    }

    @NonNull
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final int mode;

    public EmptyViewWrapper(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> wrapped,
            int textRes, int iconRes) {
        // Mode defaults to 0.
        this(wrapped, textRes, iconRes, 0);
    }

    @SuppressWarnings("unchecked")
    public EmptyViewWrapper(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> wrapped,
            int textRes, int iconRes, int mode) {
        this.mode = mode;
        // The unchecked cast lets the outer adapter pass holders back into the wrapped one. It
        // holds because every non-placeholder holder it passes back was made by that same wrapped
        // adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) wrapped;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                // With no wrapped rows the count is 1, the placeholder; otherwise the wrapped
                // count passes through unchanged, so 3 rows stay 3.
                return inner.getItemCount() == 0 ? 1 : inner.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                // While the wrapped adapter is empty, the only row, position 0, has the
                // placeholder type.
                return inner.getItemCount() == 0 ? EMPTY_TYPE : inner.getItemViewType(position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Any type other than the marker belongs to the wrapped adapter, which creates the
                // holder.
                if (viewType != EMPTY_TYPE) {
                    return inner.onCreateViewHolder(parent, viewType);
                }
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // 32 dp in pixels, truncated by the cast: at density 2.75 this gives 88.
                int padding = (int) (32 * parent.getResources().getDisplayMetrics().density);
                text.setPadding(padding, padding, padding, padding);
                text.setGravity(Gravity.CENTER);
                text.setText(textRes);
                // iconRes is drawn above the text; an iconRes of 0 sets no drawable there.
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0);
                return new EmptyViewHolder(text);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The placeholder needs no binding, since its text and icon were set when it was
                // created.
                if (!(holder instanceof EmptyViewHolder)) {
                    inner.onBindViewHolder(holder, position);
                }
            }
        };
        // Every reported change in the wrapped adapter refreshes the outer list. Going to or from
        // empty makes the row count jump between 1 and the wrapped count.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Sends a full change notice rather than ranges, because once the list empties or fills,
        // the wrapped positions no longer line up with the outer rows.
        adapter.notifyDataSetChanged();
    }
}
