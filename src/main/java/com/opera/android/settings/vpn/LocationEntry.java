/*
 * A location row of the picker's recents and "all locations" sections: Plain, the Selected one,
 * or Locked (restricted, needs the premium VPN).
 */
package com.opera.android.settings.vpn;

import androidx.annotation.NonNull;

import unnamed.ListItem;
import unnamed.VpnLocation;

public abstract class LocationEntry extends ListItem {
    @NonNull public final VpnLocation location;

    LocationEntry(@NonNull VpnLocation location) {
        this.location = location;
    }

    @NonNull
    public static LocationEntry of(@NonNull VpnLocation location) {
        return location.restricted ? new Locked(location) : new Plain(location);
    }

    public static final class Plain extends LocationEntry {
        public Plain(@NonNull VpnLocation location) {
            super(location);
        }
    }

    public static final class Selected extends LocationEntry {
        public Selected(@NonNull VpnLocation location) {
            super(location);
        }
    }

    public static final class Locked extends LocationEntry {
        public Locked(@NonNull VpnLocation location) {
            super(location);
        }
    }
}
