/*
 * A page's connection and certificate details for the privacy monitor; null fields of the engine's
 * answer stay null (no key exchange for an AEAD suite). connection is null for a page not loaded
 * over a secure connection.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.chromium.content_public.browser.ConnectionInfo;

public final class CertificateInfo {
    @NonNull
    public final SecurityLevel securityLevel;
    public final ConnectionInfo connection;

    public CertificateInfo(@NonNull SecurityLevel securityLevel, ConnectionInfo connection) {
        this.securityLevel = securityLevel;
        this.connection = connection;
    }
}
