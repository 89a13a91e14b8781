/*
 * A location row of the picker: the subclass binds its location and display Item; the row shows
 * the Item's name and detail, marks the selected location, and reports taps to the listener.
 */
package com.opera.android.settings.vpn;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.ItemViewHolder;
import unnamed.ListKey;
import unnamed.LocationItemBinding;
import unnamed.VpnLocation;

public abstract class LocationViewHolder extends ItemViewHolder {
    @NonNull public final LocationItemBinding binding;
    @NonNull public final LocationPicker.Listener listener;
    public boolean selected;

    public LocationViewHolder(@NonNull LocationItemBinding binding, @NonNull LocationPicker.Listener listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
        // getLocation is called at tap time, so a tap reports whatever location the subclass bound
        // last.
        binding.root.setOnClickListener(v -> listener.onLocationSelected(getLocation()));
    }

    @NonNull
    public abstract Item getItem();

    @NonNull
    public abstract VpnLocation getLocation();

    @Override
    public void onBound() {
        // Runs after the subclass has bound its Item and selected flag, and copies both onto the
        // row's views.
        Item item = getItem();
        binding.name.setText(item.name);
        binding.detail.setText(item.detail);
        // A null detail hides the line, so the row shows only the name.
        binding.detail.setVisibility(item.detail == null ? View.GONE : View.VISIBLE);
        // iconRes goes at the start and badgeRes at the end, in layout direction; 0 leaves that
        // side empty.
        binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, item.badgeRes, 0);
        // Puts the row's selected flag into its view state, so drawables that depend on selection
        // show the selected location.
        binding.root.setSelected(selected);
    }

    public static final class Item {
        @NonNull public final String name;
        public final String detail;
        public final int iconRes;
        public final int badgeRes;
        public final ListKey key;

        public Item(@NonNull String name, String detail, int iconRes, int badgeRes, ListKey key) {
            this.name = name;
            this.detail = detail;
            this.iconRes = iconRes;
            this.badgeRes = badgeRes;
            this.key = key;
        }
    }
}
