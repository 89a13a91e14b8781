/*
 * A view callback of the secure DNS screen, applied when its views are made and on each re-attach;
 * the kind says which: 12 shows the stored settings (the switch, the checked provider, the custom
 * server template), with the providers enabled only while secure DNS is on.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

public final class VpnInfoCallback implements ViewUtils.Callback {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;

    public VpnInfoCallback(@NonNull SecureDnsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void apply(@NonNull View view) {
        switch (kind) {
            case 12:
                SecureDnsSettingsBinding binding = fragment.binding;
                SecureDnsController controller = fragment.viewModel.dnsController;
                if (binding == null) {
                    return;
                }
                binding.useSecureDns.setChecked(controller.isEnabled());
                SettingsManager.DnsProvider provider = controller.getProvider();
                for (int i = 0; i < SecureDnsSettingsFragment.providersById.size(); i++) {
                    if (SecureDnsSettingsFragment.providersById.valueAt(i) == provider) {
                        binding.dnsProviderGroup.check(SecureDnsSettingsFragment.providersById.keyAt(i));
                    }
                }
                String template = controller.getCustomTemplate();
                if (!template.contentEquals(binding.dnsProviderCustomEditText.getText())) {
                    binding.dnsProviderCustomEditText.setText(template);
                }
                enableProviders(binding, controller.isEnabled());
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    static void enableProviders(SecureDnsSettingsBinding binding, boolean enabled) {
        if (binding == null) {
            return;
        }
        for (int i = 0; i < binding.dnsProviderGroup.getChildCount(); i++) {
            binding.dnsProviderGroup.getChildAt(i).setEnabled(enabled);
        }
        binding.dnsProviderCustomEditText.setEnabled(enabled);
    }
}
