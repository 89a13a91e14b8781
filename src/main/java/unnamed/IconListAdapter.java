/*
 * Rows of a list that start with an icon tinted in the theme's icon colour.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.StylingImageView;

public final class IconListAdapter {
    public static final class Binding {
        @NonNull
        public final StylingImageView icon;

        public Binding(@NonNull StylingImageView icon) {
            this.icon = icon;
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final Binding binding;

        public ItemHolder(@NonNull Binding binding) {
            super(binding.icon);
            this.binding = binding;
        }
    }
}
