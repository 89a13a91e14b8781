/*
 * The engine's answer for a checked custom DNS server; the kind says what it does: 5 marks the
 * secure DNS screen's custom field (the hint when the server answered, an error when not).
 */
package unnamed;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.api.Callback;

public final class ValidationCallback implements Callback<Boolean> {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;
    @NonNull private final String template;

    public ValidationCallback(@NonNull SecureDnsSettingsFragment fragment, int kind, @NonNull String template) {
        this.fragment = fragment;
        this.kind = kind;
        this.template = template;
    }

    @Override
    public void onResult(Boolean reachable) {
        switch (kind) {
            case 5:
                if (fragment.binding == null) {
                    return;
                }
                if (reachable) {
                    fragment.showEnterUrlHint();
                } else {
                    fragment.binding.dnsProviderCustomInputLayout.setError(
                            fragment.getString(R.string.dns_server_unreachable, template));
                }
                fragment.updateCustomSelected();
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
