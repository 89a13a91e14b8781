/*
 * The row delegates of a list: the first delegate that gives an item a view type (non-zero)
 * owns it and makes its holders.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DelegateAdapter {
    @NonNull public final List<ItemDelegate> delegates;

    /**
     * Arrays.asList keeps the given order, and that order is the precedence: an earlier delegate
     * wins over any later one for the same item or view type.
     */
    public DelegateAdapter(@NonNull ItemDelegate... delegates) {
        this.delegates = Arrays.asList(delegates);
    }

    /**
     * Asks each delegate in turn, always with the DEFAULT option; a return of 0 means the delegate
     * passes, and the first non-zero type is the answer.
     */
    public int getItemViewType(@NonNull ListItem item, int position) {
        for (ItemDelegate delegate : delegates) {
            int type = delegate.getItemViewType(item, position, ItemOptions.Option.DEFAULT);
            if (type != 0) {
                return type;
            }
        }
        // Reached only when every delegate returned 0; the message names the item's class.
        throw new IllegalArgumentException("No delegate for " + item.getClass().getName());
    }

    @NonNull
    public ItemViewHolder createViewHolder(int viewType, @NonNull ViewGroup parent) {
        for (ItemDelegate delegate : delegates) {
            ItemViewHolder holder = delegate.createViewHolder(viewType, parent);
            if (holder != null) {
                return holder;
            }
        }
        throw new IllegalArgumentException("No delegate for view type " + viewType);
    }

    /**
     * Each delegate, in order, gets the item count and the whole list.
     */
    public void onItemsChanged(@NonNull ArrayList items) {
        for (ItemDelegate delegate : delegates) {
            delegate.onItemsChanged(items.size(), items);
        }
    }

    /**
     * Only a holder for the Option enum; the private constructor stops instances.
     */
    public static final class ItemOptions {
        private ItemOptions() {
        }

        public enum Option {
            DEFAULT
        }
    }

    /**
     * Each delegate is tied to the one item class given at construction.
     */
    public abstract static class ItemDelegate {
        @NonNull public final Class<?> itemClass;

        public ItemDelegate(@NonNull Class<?> itemClass) {
            this.itemClass = itemClass;
        }

        public abstract ItemViewHolder createViewHolder(int viewType, @NonNull ViewGroup parent);

        public abstract int getItemViewType(@NonNull ListItem item, int position, @NonNull ItemOptions.Option option);

        public abstract void onItemsChanged(int itemCount, @NonNull ArrayList items);
    }
}
