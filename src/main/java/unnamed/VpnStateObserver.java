/* Observes the VPN state for a screen; the kind says which: 10 shows the secure DNS screen's VPN message. */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public final class VpnStateObserver implements Observer<VpnDnsState> {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;

    public VpnStateObserver(@NonNull SecureDnsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(VpnDnsState state) {
        switch (kind) {
            case 10:
                fragment.showVpnWarning(state);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
