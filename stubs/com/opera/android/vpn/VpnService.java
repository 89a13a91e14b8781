/*
 * Stand-in for the device's VPN service (a device-level host that cannot run here): it reports a
 * fixed list of locations (the three free regions and some countries, part of them restricted to
 * the premium VPN), whether the VPN is on (off unless a test sets it) and that it is the free VPN.
 */
package com.opera.android.vpn;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import unnamed.VpnLocation;

public class VpnService {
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

    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public boolean isPro() {
        return false;
    }
}
