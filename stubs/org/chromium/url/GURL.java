/*
 * Stand-in for the browser engine's org.chromium.url.GURL: a parsed URL whose parts are computed
 * from the string with java.net.URI.
 */
package org.chromium.url;

import java.net.URI;

public class GURL {
    private final String spec;
    private final URI uri;

    public GURL(String url) {
        URI parsed;
        try {
            parsed = new URI(url.trim());
        } catch (Exception e) {
            parsed = null;
        }
        uri = parsed != null && parsed.getScheme() != null ? parsed : null;
        spec = uri != null ? uri.toString() : "";
    }

    public boolean isValid() {
        return uri != null;
    }

    public String getSpec() {
        return spec;
    }

    public String getScheme() {
        return uri != null ? uri.getScheme().toLowerCase() : "";
    }

    public String getHost() {
        return uri != null && uri.getHost() != null ? uri.getHost() : "";
    }
}
