/*
 * List delegate for section headers in the VPN location picker. It claims LocationLabel items by
 * returning the vpn_location_label layout as their view type, and it builds a LabelViewHolder only
 * for that type. The holder shows the label's id as a string resource and sends clicks to a
 * LabelClickListener made from the holder. Labels compare by id, so the list can tell two headers
 * for the same string are the same item.
 */
package com.opera.android.settings.vpn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.DelegateAdapter;
import unnamed.ItemViewHolder;
import unnamed.LabelClickListener;
import unnamed.ListItem;
import unnamed.LocationLabelBinding;
import unnamed.ViewUtils;

public final class LocationLabelDelegate extends DelegateAdapter.ItemDelegate {
    /**
     * Handed to every holder this delegate creates.
     */
    @NonNull public final LocationPicker.Listener listener;

    @Override
    public final void onItemsChanged(int itemCount, @NonNull ArrayList items) {
    }

    public LocationLabelDelegate(@NonNull LocationPicker.Listener listener) {
        super(LocationLabel.class);
        this.listener = listener;
    }

    @Override
    public final ItemViewHolder createViewHolder(int viewType, @NonNull ViewGroup parent) {
        // The view type is the layout resource id itself, so it can be passed straight to inflate.
        // Any other type gets null.
        if (viewType == R.layout.vpn_location_label)
            return new LabelViewHolder(BaseListAdapter.inflate(parent, viewType, 0), listener);
        return null;
    }

    @Override
    public final int getItemViewType(@NonNull ListItem item, int position, @NonNull DelegateAdapter.ItemOptions.Option option) {
        if (item instanceof LocationLabel)
            return R.layout.vpn_location_label;
        // A result of 0 means the item is not a LocationLabel and this delegate does not handle
        // it.
        return 0;
    }

    public static final class LabelViewHolder extends ItemViewHolder {
        @NonNull public final LocationLabelBinding binding;
        @NonNull public final LocationPicker.Listener listener;

        public LabelViewHolder(@NonNull View itemView, @NonNull LocationPicker.Listener listener) {
            super(itemView);
            // The row must contain R.id.label; without it, construction fails with the resource
            // name in the message.
            StylingTextView labelView = (StylingTextView) ViewBindings.findChildViewById(itemView, R.id.label);
            if (labelView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.label);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                this.binding = new LocationLabelBinding((FrameLayout) itemView, labelView);
                this.listener = listener;
                ViewUtils.attachListener(labelView, new LabelClickListener(this, 5));
            }
        }

        @Override
        public final void bind(@NonNull ListItem item, boolean selected) {
            LocationLabel location = (LocationLabel) item;
            // The int overload of setText treats id as a string resource id, such as
            // R.string.vpn_all_locations.
            this.binding.label.setText(location.id);
        }
    }

    public static final class LocationLabel extends ListItem {
        /**
         * A string resource id; it is both the displayed text and the item's identity.
         */
        public final int id;

        @Override
        public final int hashCode() {
            // Returning id keeps the hash consistent with equals, which compares only id.
            return id;
        }

        @Override
        public final boolean equals(Object other) {
            boolean sameId = false;

            if (other == null)
                return false;

            // An exact class check; together with the id test, two labels built from the same
            // resource are equal.
            if (other.getClass() != LocationLabel.class)
                return false;

            LocationLabel otherLabel = (LocationLabel) other;
            sameId = id == otherLabel.id;

            return sameId;
        }

        public LocationLabel(int id) {
            this.id = id;
        }
    }
}
