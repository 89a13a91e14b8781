/*
 * A focus listener of the secure DNS screen; the kind says which: 1 checks the custom provider
 * when its server field gains focus.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class CustomServerFocusListener implements View.OnFocusChangeListener {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;

    public CustomServerFocusListener(@NonNull SecureDnsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                if (hasFocus && fragment.binding != null) {
                    fragment.binding.dnsProviderGroup.check(fragment.binding.dnsProviderCustom.getId());
                }
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
