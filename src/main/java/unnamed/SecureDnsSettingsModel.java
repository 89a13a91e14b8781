/*
 * The secure DNS screen's model: the DNS settings controller and the VPN state the screen shows,
 * refreshed on every change of the DNS settings and of the VPN.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.opera.android.vpn.VpnManager;

public final class SecureDnsSettingsModel {
    @NonNull public final VpnManager vpnManager;
    @NonNull public final SecureDnsController dnsController;
    @NonNull public final MutableLiveData<VpnDnsState> vpnState = new MutableLiveData<>();
    @NonNull public final DnsSettingsObserver settingsObserver = this::refresh;

    public SecureDnsSettingsModel(@NonNull VpnManager vpnManager, @NonNull SecureDnsController dnsController) {
        this.vpnManager = vpnManager;
        this.dnsController = dnsController;
        refresh();
    }

    public void refresh() {
        vpnState.setValue(new VpnDnsState(vpnManager.isPro(), vpnManager.isVpnActive()));
    }
}
