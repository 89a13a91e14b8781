/*
 * A switch listener of a settings screen; the kind says which: 3 turns secure DNS on or off from
 * the secure DNS screen's switch and enables its provider group to match.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.OperaSwitch;

public final class SecureDnsSwitchListener implements OperaSwitch.Listener {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;

    public SecureDnsSwitchListener(@NonNull SecureDnsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onToggled(@NonNull OperaSwitch operaSwitch) {
        switch (kind) {
            case 3:
                fragment.viewModel.dnsController.setEnabled(operaSwitch.isChecked());
                VpnInfoCallback.enableProviders(fragment.binding, operaSwitch.isChecked());
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
