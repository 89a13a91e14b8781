/*
 * Stand-in for the browser engine's connection security details of a page (its TLS state and
 * certificate), as WebContents.getConnectionInfo computes them from the page's URL.
 */
package org.chromium.content_public.browser;

public class ConnectionInfo {
    public final String protocol;
    public final String keyExchange;
    public final String cipherSuite;
    public final boolean aeadCipher;
    public final boolean obsoleteCipher;
    public final String subject;
    public final String issuer;

    public ConnectionInfo(String protocol, String keyExchange, String cipherSuite, boolean aeadCipher,
            boolean obsoleteCipher, String subject, String issuer) {
        this.protocol = protocol;
        this.keyExchange = keyExchange;
        this.cipherSuite = cipherSuite;
        this.aeadCipher = aeadCipher;
        this.obsoleteCipher = obsoleteCipher;
        this.subject = subject;
        this.issuer = issuer;
    }
}
