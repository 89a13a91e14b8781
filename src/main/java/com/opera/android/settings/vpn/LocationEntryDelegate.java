/*
 * List delegate for the picker's location rows (LocationEntry and the expanded LocationItem
 * rows), in the vpn_location_item layout.
 */
package com.opera.android.settings.vpn;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.DelegateAdapter;
import unnamed.ItemViewHolder;
import unnamed.ListItem;
import unnamed.LocationItemBinding;
import unnamed.VpnLocation;

public final class LocationEntryDelegate extends DelegateAdapter.ItemDelegate {
    @NonNull public final LocationPicker.Listener listener;

    public LocationEntryDelegate(@NonNull LocationPicker.Listener listener) {
        // The base delegate is given LocationEntry.class, yet getItemViewType and bind also handle
        // LocationItem rows.
        super(LocationEntry.class);
        this.listener = listener;
    }

    @Override
    public ItemViewHolder createViewHolder(int viewType, @NonNull ViewGroup parent) {
        // The layout id doubles as the view type, so only that id gets a holder; any other type
        // gets null.
        if (viewType == R.layout.vpn_location_item)
            return new EntryViewHolder(BaseListAdapter.inflate(parent, viewType, 0), listener);
        return null;
    }

    @Override
    public int getItemViewType(@NonNull ListItem item, int position, @NonNull DelegateAdapter.ItemOptions.Option option) {
        // Both row kinds map to the same layout id; any other item gets 0, which createViewHolder
        // turns down.
        return item instanceof LocationEntry || item instanceof LocationItem ? R.layout.vpn_location_item : 0;
    }

    @Override
    public void onItemsChanged(int itemCount, @NonNull ArrayList items) {
    }

    public static final class EntryViewHolder extends LocationViewHolder {
        /**
         * location and item are set only in bind and are read by getLocation and getItem, so a
         * holder must be bound before onBound runs or its row is tapped.
         */
        public VpnLocation location;
        public LocationViewHolder.Item item;

        public EntryViewHolder(@NonNull View view, @NonNull LocationPicker.Listener listener) {
            super(LocationItemBinding.bind(view), listener);
        }

        @NonNull
        @Override
        public LocationViewHolder.Item getItem() {
            return item;
        }

        @NonNull
        @Override
        public VpnLocation getLocation() {
            return location;
        }

        @Override
        public void bind(@NonNull ListItem listItem, boolean selected) {
            // selected is stored before the branch, so onBound marks the row in both cases.
            this.selected = selected;
            if (listItem instanceof LocationItem) {
                LocationItem locationItem = (LocationItem) listItem;
                location = locationItem.getLocation();
                // An expanded search row: the name comes from the item's title, with no detail and
                // no icons, and the item's primary value becomes the key.
                item = new LocationViewHolder.Item(locationItem.getTitle(), null, 0, 0, locationItem.primary);
                return;
            }
            location = ((LocationEntry) listItem).location;
            // Only a Locked entry gets the pro-only detail line; Plain and Selected get null,
            // which onBound hides.
            String detail = listItem instanceof LocationEntry.Locked
                    ? itemView.getContext().getString(R.string.vpn_location_pro_only) : null;
            // The selected badge follows the selected flag passed in, not whether the entry is a
            // Selected instance.
            item = new LocationViewHolder.Item(location.name, detail, 0,
                    selected ? R.drawable.ic_vpn_location_selected : 0, null);
        }
    }
}
