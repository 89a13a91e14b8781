/*
 * A row of the VPN settings; one that draws with theme colours has a theme listener.
 */
package com.opera.android.settings.vpn;

import androidx.annotation.Nullable;

import unnamed.ThemeObserver;

public class VpnSettingsItem {
    @Nullable
    public ThemeObserver.Listener themeListener;
}
