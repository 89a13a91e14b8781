/*
 * Where the compression proxy of data savings is: its address, kept in the settings
 * (compression_proxy); unset, the proxy on this machine.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

public final class ProxyConfig {
    @NonNull
    public final SettingsManager settingsManager;

    public ProxyConfig(@NonNull SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @NonNull
    public String getProxyAddress() {
        return settingsManager.preferences.getString("compression_proxy", "127.0.0.1:8080");
    }
}
