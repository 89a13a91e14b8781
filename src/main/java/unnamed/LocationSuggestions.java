/*
 * Suggested locations; each row starts with a location icon.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.StylingImageView;

public final class LocationSuggestions {
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final View root;
        @NonNull
        public final StylingImageView icon;

        /**
         * Both views are passed in already found, so binding reads them directly without
         * searching; root is the same view given to the ViewHolder as itemView.
         */
        public ItemHolder(@NonNull View root, @NonNull StylingImageView icon) {
            super(root);
            this.root = root;
            this.icon = icon;
        }
    }
}
