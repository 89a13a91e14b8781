/*
 * List rows; a Holder holds one row's binding and sends clicks on the row to its handler.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public Holder(ItemBinding binding, ItemClickHandler handler) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> handler.onItemClick(getAdapterPosition()));
        }
    }
}
