/*
 * List delegate for FreeLocation items in the VPN location picker. It gives them the
 * vpn_location_free layout as their view type and builds a FreeLocationViewHolder for that type
 * only. The holder keeps the bound location and a display Item that carries just the location
 * name. Both stay null until the first bind call.
 */
package com.opera.android.settings.vpn;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.DelegateAdapter;
import unnamed.FreeLocation;
import unnamed.ItemViewHolder;
import unnamed.ListItem;
import unnamed.LocationItemBinding;
import unnamed.VpnLocation;

public final class FreeLocationDelegate extends DelegateAdapter.ItemDelegate {
    @NonNull public final LocationPicker.Listener listener;

    @Override
    public final void onItemsChanged(int itemCount, @NonNull ArrayList items) {
    }

    public FreeLocationDelegate(@NonNull LocationPicker.Listener listener) {
        super(FreeLocation.class);
        this.listener = listener;
    }

    @Override
    public final ItemViewHolder createViewHolder(int viewType, @NonNull ViewGroup parent) {
        // The view type is the layout id, passed straight to inflate; other types get null.
        if (viewType == R.layout.vpn_location_free)
            return new FreeLocationViewHolder(BaseListAdapter.inflate(parent, viewType, 0), listener);
        return null;
    }

    @Override
    public final int getItemViewType(@NonNull ListItem item, int position, @NonNull DelegateAdapter.ItemOptions.Option option) {
        if (item instanceof FreeLocation)
            return R.layout.vpn_location_free;
        // 0 marks items this delegate does not handle.
        return 0;
    }

    public static final class FreeLocationViewHolder extends LocationViewHolder {
        public VpnLocation location;
        /**
         * Rebuilt on every bind and read through getItem.
         */
        public LocationViewHolder.Item item;

        public FreeLocationViewHolder(@NonNull View view, @NonNull LocationPicker.Listener listener) {
            // The row views are bound through LocationItemBinding before the base holder gets them
            // with the listener.
            super(LocationItemBinding.bind(view), listener);
        }

        @Override
        @NonNull
        public final LocationViewHolder.Item getItem() {
            return this.item;
        }

        @Override
        @NonNull
        public final VpnLocation getLocation() {
            return this.location;
        }

        @Override
        public final void bind(@NonNull ListItem listItem, boolean selected) {
            this.location = ((FreeLocation) listItem).location;
            // Only the name is filled in; the remaining Item arguments are null or 0.
            this.item = new LocationViewHolder.Item(this.location.name, null, 0, 0, null);
        }
    }
}
