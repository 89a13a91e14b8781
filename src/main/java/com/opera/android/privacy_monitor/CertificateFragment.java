/*
 * Shows a connection's encryption and identity details as one page of the privacy monitor sheet.
 * createView inflates the layout and requires three child views. onViewCreated adds this page to
 * the sheet's BackStack and hands a CertificateDetailsObserver to the model's certificate.
 * onDestroyView drops the binding and removes a back stack entry. The format methods build the
 * localized connection and cipher texts from the model and their arguments.
 */
package com.opera.android.privacy_monitor;

import J.N;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.browser.BrowserUtils;

import org.chromium.url.GURL;

import unnamed.BaseFragment;
import unnamed.CertificateDetailsObserver;
import unnamed.CertificateInfo;
import unnamed.PrivacyMonitorCertificateFragmentBinding;

public final class CertificateFragment extends BaseFragment {

    @NonNull
    public final CertificateInfo certificateInfo;

    @NonNull
    public final PrivacyMonitorModel model;

    @NonNull
    public final PrivacyMonitorSheet.BackStack backStack;

    public final boolean incognito;

    public PrivacyMonitorCertificateFragmentBinding binding;

    public CertificateFragment(@NonNull PrivacyMonitorModel model, @NonNull PrivacyMonitorSheet.BackStack backStack,
                                @NonNull CertificateInfo certificateInfo, boolean incognito) {
        this.model = model;
        this.backStack = backStack;
        this.certificateInfo = certificateInfo;
        this.incognito = incognito;
    }

    @Override
    public final View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.privacy_monitor_certificate_fragment, container, false);
        // missingId holds the ID being looked up, so the exception below names the first missing view.
        // Views are checked in the order encryption container, identity container, explanation
        // text.
        int missingId = R.id.encryption_layout_container;
        FrameLayout encryptionContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.encryption_layout_container);
        if (encryptionContainer != null) {
            missingId = R.id.identity_layout_container;
            FrameLayout identityContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.identity_layout_container);
            if (identityContainer != null) {
                missingId = R.id.what_do_these_mean;
                TextView whatDoTheseMean = (TextView) ViewBindings.findChildViewById(view, R.id.what_do_these_mean);
                if (whatDoTheseMean != null) {
                    binding = new PrivacyMonitorCertificateFragmentBinding((LinearLayout) view, encryptionContainer,
                            identityContainer, whatDoTheseMean);
                    return view;
                }
            }
        }
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public final String formatConnectionText(@NonNull String protocol, String keyExchangeName,
                                             @NonNull String cipherSuiteName, boolean isAeadCipher) {
        // With an AEAD cipher the key exchange name is not used, so it may be null on this path.
        if (isAeadCipher) {
            return getString(R.string.connection_encrypted_cipher_and_kx_aead, protocol, cipherSuiteName);
        }
        // A null key exchange name is replaced by the localized unknown-name string before
        // formatting.
        if (keyExchangeName == null) {
            keyExchangeName = getString(R.string.certificate_unknown_name);
        }

        return getString(R.string.connection_encrypted_cipher_and_kx, protocol, keyExchangeName, cipherSuiteName);
    }

    @NonNull
    public final String formatCipherText(boolean isCipherObsolete) {
        if (!isCipherObsolete) {
            return getString(R.string.encrypted_using_modern_cipher,
                    N.MN7bz_Mm(new GURL(BrowserUtils.getExternalUrlWithFallback(model.url.getValue())), 1));
        } else {
            return getString(R.string.encrypted_using_obsolete_cipher,
                    N.MN7bz_Mm(new GURL(BrowserUtils.getExternalUrlWithFallback(model.url.getValue())), 1));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Undoes the entry added in onViewCreated and recomputes visible, so the footer state that
        // FooterBinder derives from it follows this page leaving.
        backStack.entries.pop();
        backStack.refresh();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        // Adds true; after refresh, BackStack.visible is true while this is the last entry.
        backStack.entries.addLast(true);
        backStack.refresh();

        model.certificate.observe(getViewLifecycleOwner(), new CertificateDetailsObserver(this, 6));
    }
}
