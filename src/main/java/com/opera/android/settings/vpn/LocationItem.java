/*
 * Base list item for a VPN location that carries up to two ListKeys. Subclasses supply the title
 * and the location. Equality and hash come only from getLocation plus the concrete class, so the
 * keys and the title never affect whether two items match. PairLocationItem sets both keys;
 * SingleLocationItem leaves secondary null.
 */
package com.opera.android.settings.vpn;

import androidx.annotation.NonNull;

import unnamed.ListItem;
import unnamed.ListKey;
import unnamed.VpnLocation;

public abstract class LocationItem extends ListItem {
    public final ListKey primary;
    /**
     * Null for SingleLocationItem.
     */
    public final ListKey secondary;

    @NonNull
    public abstract String getTitle();

    public LocationItem(ListKey primary, ListKey secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @NonNull
    public abstract VpnLocation getLocation();

    @Override
    public final boolean equals(Object other) {
        if (other == null)
            return false;

        // An exact class match is required, so a PairLocationItem and a SingleLocationItem for the
        // same location are never equal.
        if (other.getClass() != this.getClass())
            return false;

        return this.getLocation().equals(((LocationItem) other).getLocation());
    }

    @Override
    public final int hashCode() {
        // Built from the same location that equals compares, so equal items always hash alike.
        return this.getLocation().hashCode();
    }

    public static final class PairLocationItem extends LocationItem {
        @NonNull public final VpnLocation location;

        public PairLocationItem(ListKey primary, ListKey secondary, @NonNull VpnLocation location) {
            super(primary, secondary);
            this.location = location;
        }

        @Override
        @NonNull
        public final String getTitle() {
            return this.location.name;
        }

        @Override
        @NonNull
        public final VpnLocation getLocation() {
            return this.location;
        }
    }

    public static final class SingleLocationItem extends LocationItem {
        @NonNull public final VpnLocation location;

        @Override
        @NonNull
        public final String getTitle() {
            return this.location.name;
        }

        public SingleLocationItem(ListKey primary, @NonNull VpnLocation location) {
            // Single items have no second key, so secondary is always null.
            super(primary, null);
            this.location = location;
        }

        @Override
        @NonNull
        public final VpnLocation getLocation() {
            return this.location;
        }
    }
}
