/* Binding of the secure DNS screen's views. */
package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaIconedMessage;
import com.opera.android.custom_views.OperaRadioButton;
import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingTextView;

/**
 * Only stores views that the caller passes in; nothing here inflates or finds them. Each field
 * therefore holds exactly what the constructor got, and it never changes after that.
 */
public final class SecureDnsSettingsBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final OperaRadioButton dnsProviderCustom;
    @NonNull public final OperaTextInputEditText dnsProviderCustomEditText;
    @NonNull public final TextInputLayout dnsProviderCustomInputLayout;
    @NonNull public final OperaRadioGroup dnsProviderGroup;
    @NonNull public final StylingTextView infoThirdParty;
    @NonNull public final OperaIconedMessage infoVpn;
    /**
     * SecureDnsSwitchListener of kind 3 reads this switch's checked state. It stores that state as
     * the enabled setting, then passes this binding to VpnInfoCallback.enableProviders with the
     * same value.
     */
    @NonNull public final OperaSwitch useSecureDns;

    /**
     * Each argument goes straight to the field of the same name. A binding built with a wrong view
     * reaches the screen unnoticed, because nothing here checks what it was given.
     */
    public SecureDnsSettingsBinding(@NonNull LinearLayout rootView, @NonNull OperaRadioButton dnsProviderCustom,
            @NonNull OperaTextInputEditText dnsProviderCustomEditText, @NonNull TextInputLayout dnsProviderCustomInputLayout,
            @NonNull OperaRadioGroup dnsProviderGroup, @NonNull StylingTextView infoThirdParty,
            @NonNull OperaIconedMessage infoVpn, @NonNull OperaSwitch useSecureDns) {
        this.rootView = rootView;
        this.dnsProviderCustom = dnsProviderCustom;
        this.dnsProviderCustomEditText = dnsProviderCustomEditText;
        this.dnsProviderCustomInputLayout = dnsProviderCustomInputLayout;
        this.dnsProviderGroup = dnsProviderGroup;
        this.infoThirdParty = infoThirdParty;
        this.infoVpn = infoVpn;
        this.useSecureDns = useSecureDns;
    }
}
