/*
 * Free-data onboarding with data savings off: offers to turn compression on through the
 * compression proxy. While the VPN is on, compression cannot be used, so only OK is offered.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

public final class DirectMode extends NavigableDialog {
    @NonNull
    public final ProxyConfig proxyConfig;
    @NonNull
    public final SettingsManager settingsManager;
    @NonNull
    public final VpnController vpnController;

    public DirectMode(@NonNull ProxyConfig proxyConfig, @NonNull SettingsManager settingsManager,
            @NonNull VpnController vpnController) {
        this.proxyConfig = proxyConfig;
        this.settingsManager = settingsManager;
        this.vpnController = vpnController;
    }

    @NonNull
    @Override
    public AlertDialog.Builder build(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.free_data_direct_title)
                .setMessage(R.string.free_data_direct_message);
        if (vpnController.state.enabled) {
            return builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.setPositiveButton(R.string.free_data_turn_on, (dialog, which) -> settingsManager.setInt(1, "compression"))
                .setNegativeButton(R.string.cancel_button, null);
    }
}
