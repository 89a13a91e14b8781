/*
 * The views of a privacy monitor certificate page (layout privacy_monitor_certificate_fragment).
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the certificate page's views as final fields, each set once in the constructor: the root,
 * two frame containers for the encryption and identity parts, and a text view. Unlike the
 * passphrase bindings it does not implement ViewBinding, so callers read rootView directly.
 */
public final class PrivacyMonitorCertificateFragmentBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout encryptionContainer;
    @NonNull
    public final FrameLayout identityContainer;
    @NonNull
    public final TextView whatDoTheseMean;

    public PrivacyMonitorCertificateFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout encryptionContainer, @NonNull FrameLayout identityContainer,
            @NonNull TextView whatDoTheseMean) {
        this.rootView = rootView;
        this.encryptionContainer = encryptionContainer;
        this.identityContainer = identityContainer;
        this.whatDoTheseMean = whatDoTheseMean;
    }
}
