/*
 * The app's VPN manager: the locations the VPN service offers, the selected location and the
 * recently used ones (kept in SharedPreferences), and whether the VPN is on: it switches the
 * device's VPN as the "vpn" setting says.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.FreeLocations;
import unnamed.VpnLocation;

public final class VpnManager {
    private static final String SELECTED = "vpn_selected_location";
    private static final String RECENTS = "vpn_recent_locations";
    private static final int MAX_RECENTS = 5;

    @NonNull private final SharedPreferences preferences;
    @NonNull public final VpnController controller;

    public VpnManager(@NonNull Context context, @NonNull SettingsManager settings, @NonNull VpnController controller) {
        this.preferences = context.getSharedPreferences("vpn", Context.MODE_PRIVATE);
        this.controller = controller;
        // Seeds the controller's flag from the "vpn" setting once. The observer below keeps it in
        // step with later changes, reacting to that key only.
        controller.state.enabled = settings.getBoolean("vpn");
        settings.addObserver(key -> {
            if ("vpn".equals(key)) {
                controller.state.enabled = settings.getBoolean("vpn");
            }
        });
    }

    @NonNull
    public List<VpnLocation> getLocations() {
        return controller.getLocations();
    }

    @NonNull
    public List<VpnLocation> getFreeLocations() {
        // Keeps the service's own order and drops every location whose country code is not in
        // FreeLocations.COUNTRIES.
        List<VpnLocation> free = new ArrayList<>();
        for (VpnLocation location : getLocations()) {
            if (FreeLocations.COUNTRIES.contains(location.code)) {
                free.add(location);
            }
        }
        return free;
    }

    @NonNull
    public VpnLocation getSelectedLocation() {
        VpnLocation selected = find(preferences.getString(SELECTED, null));
        // Falls back to the first free location when no code is stored or the stored code is no
        // longer offered. If no free location is offered, get(0) on the empty list throws
        // IndexOutOfBoundsException.
        return selected != null ? selected : getFreeLocations().get(0);
    }

    @NonNull
    public List<VpnLocation> getRecentLocations() {
        List<VpnLocation> recents = new ArrayList<>();
        // Recents are stored as one comma-joined string of codes, and codes that no longer match
        // an offered location are skipped.
        for (String code : preferences.getString(RECENTS, "").split(",")) {
            VpnLocation location = find(code);
            if (location != null) {
                recents.add(location);
            }
        }
        return recents;
    }

    /** Selects the location unless it is a premium one and the VPN is not paid for; says if it did. */
    public boolean selectLocation(@NonNull VpnLocation location) {
        // A refused selection returns before any write, so the stored selection and recents stay
        // as they were.
        if (location.restricted && !isPro()) {
            return false;
        }
        // The chosen code goes first, then the earlier recents in order without it, capped at
        // MAX_RECENTS. With recents A,B,C,D,E, choosing C gives C,A,B,D,E, and choosing F gives
        // F,A,B,C,D.
        List<String> codes = new ArrayList<>();
        codes.add(location.code);
        for (VpnLocation recent : getRecentLocations()) {
            if (!recent.equals(location) && codes.size() < MAX_RECENTS) {
                codes.add(recent.code);
            }
        }
        // Both keys go into one editor, so selection and recents are applied together. apply
        // writes to disk in the background.
        preferences.edit().putString(SELECTED, location.code).putString(RECENTS, String.join(",", codes)).apply();
        return true;
    }

    public boolean isPro() {
        return controller.isPro();
    }

    public boolean isVpnActive() {
        // Reads the cached flag that follows the "vpn" setting, not the device's VPN.
        return controller.state.enabled;
    }

    /**
     * A linear search by code over the current locations. It returns null when nothing matches,
     * including for a null code, because equals(null) is false.
     */
    private VpnLocation find(String code) {
        for (VpnLocation location : getLocations()) {
            if (location.code.equals(code)) {
                return location;
            }
        }
        return null;
    }
}
