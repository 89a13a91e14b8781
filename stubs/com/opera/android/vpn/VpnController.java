/*
 * Stand-in for the device's VPN service (a device-level host that cannot run here): a fixed list
 * of locations (the three free regions and some countries, part of them restricted to the premium
 * VPN), whether the VPN is on (the app switches it), that it is the free VPN, and that it is never
 * available to data savings, as no VPN can connect here.
 */
package com.opera.android.vpn;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import unnamed.VpnLocation;

public final class VpnController {
    public static final class State {
        public boolean enabled;
    }

    @NonNull
    public final State state = new State();

    @NonNull
    public List<VpnLocation> getLocations() {
        return Arrays.asList(
                new VpnLocation("EU", "Europe", false),
                new VpnLocation("AM", "Americas", false),
                new VpnLocation("AS", "Asia", false),
                new VpnLocation("DE", "Germany", true),
                new VpnLocation("NL", "Netherlands", true),
                new VpnLocation("US", "United States", true),
                new VpnLocation("JP", "Japan", true));
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isPro() {
        return false;
    }
}
