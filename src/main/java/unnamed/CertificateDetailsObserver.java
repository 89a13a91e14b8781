/*
 * Fills a certificate page from the certificate details, by kind: 6 writes the connection and
 * cipher sentences and who the certificate was issued to and by, or that the connection is not
 * encrypted.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.browser.opera.R;
import com.opera.android.privacy_monitor.CertificateFragment;

import org.chromium.content_public.browser.ConnectionInfo;

/**
 * Rewrites two panes of the certificate page, encryption and identity, on each change of the
 * details; every change replaces the panes' contents rather than adding to them.
 */
public final class CertificateDetailsObserver implements Observer<CertificateInfo> {
    @NonNull
    private final CertificateFragment fragment;
    private final int kind;

    public CertificateDetailsObserver(@NonNull CertificateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(CertificateInfo info) {
        // Only kind 6 does anything; with a null binding there is nothing to write into, so the
        // change is dropped.
        if (kind != 6 || fragment.binding == null) {
            return;
        }
        // A null info and a null connection are treated alike, and both give the not-encrypted and
        // no-certificate texts.
        ConnectionInfo connection = info != null ? info.connection : null;
        String encryption;
        String identity;
        if (connection == null) {
            encryption = fragment.getString(R.string.connection_not_encrypted);
            identity = fragment.getString(R.string.certificate_none);
        } else {
            // The encryption text is two lines joined by a newline: the protocol, key-exchange and
            // cipher sentence, then the obsolete-cipher sentence.
            encryption = fragment.formatConnectionText(connection.protocol, connection.keyExchange,
                    connection.cipherSuite, connection.aeadCipher) + "\n"
                    + fragment.formatCipherText(connection.obsoleteCipher);
            identity = fragment.getString(R.string.certificate_issued_to_by, connection.subject, connection.issuer);
        }
        setText(fragment.binding.encryptionContainer, encryption);
        setText(fragment.binding.identityContainer, identity);
    }

    private static void setText(FrameLayout container, String text) {
        // Clearing first keeps one TextView per container; without it each change would stack
        // another view under the old text.
        container.removeAllViews();
        TextView view = new TextView(container.getContext());
        view.setText(text);
        container.addView(view);
    }
}
