/*
 * A radio group listener of a settings screen; the kind says which: 22 stores the secure DNS
 * provider of the checked button and moves to the custom field when it is the custom one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.settings.SettingsManager;

public final class ProviderGroupListener implements OperaRadioGroup.Listener {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;

    public ProviderGroupListener(@NonNull SecureDnsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(@NonNull OperaRadioGroup group, int checkedId) {
        switch (kind) {
            case 22:
                SettingsManager.DnsProvider provider = SecureDnsSettingsFragment.providersById.get(checkedId);
                if (provider == null) {
                    return;
                }
                fragment.viewModel.dnsController.setProvider(provider);
                if (provider == SettingsManager.DnsProvider.CUSTOM && fragment.binding != null) {
                    fragment.binding.dnsProviderCustomEditText.requestFocus();
                    fragment.updateCustomSelected();
                }
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
