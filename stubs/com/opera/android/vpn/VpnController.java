/*
 * Stand-in for the VPN service: the VPN cannot connect here, so it is never available; its on/off
 * state is the "vpn" setting.
 */
package com.opera.android.vpn;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

public final class VpnController {
    public static final class State {
        public boolean enabled;
    }

    @NonNull
    public final State state = new State();

    public VpnController(@NonNull SettingsManager settingsManager) {
        state.enabled = settingsManager.getBoolean("vpn");
        settingsManager.addListener(key -> {
            if ("vpn".equals(key)) {
                state.enabled = settingsManager.getBoolean("vpn");
            }
        });
    }

    public boolean isAvailable() {
        return false;
    }
}
