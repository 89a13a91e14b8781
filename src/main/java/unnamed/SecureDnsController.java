/*
 * Secure DNS (DNS over HTTPS) settings: on/off, the provider and the custom server template, kept
 * in SettingsManager; observers hear of every change of them, whoever made it, and of the VPN's.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;
import com.opera.android.settings.SettingsManager;

public final class SecureDnsController {
    public static final String ENABLED = "dns_over_https_enabled";
    public static final String PROVIDER = "dns_over_https_provider";
    public static final String TEMPLATE = "dns_over_https_custom_server_template";

    @NonNull public final SettingsManager settings;
    @NonNull public final Observers observers = new Observers();
    // Held here: the settings manager keeps it, and it hands changes of the DNS keys and the VPN on.
    private final PreferenceObserver preferenceObserver = key -> {
        if (key.equals(ENABLED) || key.equals(PROVIDER) || key.equals(TEMPLATE) || key.equals("vpn")) {
            for (DnsSettingsObserver observer : observers.registry) {
                observer.onDnsSettingsChanged();
            }
        }
    };

    public SecureDnsController(@NonNull SettingsManager settings) {
        this.settings = settings;
        settings.addObserver(preferenceObserver);
    }

    public boolean isEnabled() {
        return settings.getBoolean(ENABLED);
    }

    public void setEnabled(boolean enabled) {
        settings.setBoolean(enabled, ENABLED);
    }

    @NonNull
    public SettingsManager.DnsProvider getProvider() {
        return SettingsManager.DnsProvider.values()[settings.getInt(PROVIDER)];
    }

    public void setProvider(@NonNull SettingsManager.DnsProvider provider) {
        settings.setInt(provider.ordinal(), PROVIDER);
    }

    @NonNull
    public String getCustomTemplate() {
        return settings.getString(TEMPLATE);
    }

    public static final class Observers {
        final ListenerRegistry<DnsSettingsObserver> registry = new ListenerRegistry<>();

        public void addObserver(@NonNull DnsSettingsObserver observer) {
            registry.add(observer);
        }

        public void removeObserver(@NonNull DnsSettingsObserver observer) {
            registry.remove(observer);
        }
    }
}
