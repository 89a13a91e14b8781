/*
 * Parses what the user typed as a URL: a missing scheme becomes the default one (http unless
 * given), and an empty path becomes "/". The result is invalid when it is no URL with a host.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.net.URI;

public final class UrlParser {
    private UrlParser() {
    }

    public static final class Url {
        private final URI uri;

        Url(URI uri) {
            this.uri = uri;
        }

        public boolean isValid() {
            return uri != null;
        }

        @NonNull
        public String toSpec() {
            return uri != null ? uri.toString() : "";
        }
    }

    @NonNull
    public static Url parse(@NonNull String text, String defaultScheme) {
        String trimmed = text.trim();
        if (!trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            trimmed = (defaultScheme != null ? defaultScheme : "http") + "://" + trimmed;
        }
        try {
            URI uri = new URI(trimmed).normalize();
            if (uri.getHost() == null) {
                return new Url(null);
            }
            if (uri.getRawPath() == null || uri.getRawPath().isEmpty()) {
                uri = new URI(uri.getScheme().toLowerCase(), uri.getRawAuthority(), "/", uri.getRawQuery(),
                        uri.getRawFragment());
            }
            return new Url(uri);
        } catch (Exception e) {
            return new Url(null);
        }
    }
}
