/*
 * Uri helpers.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class UriUtils {
    private UriUtils() {
    }

    public static String getHost(@NonNull Uri uri) {
        // Turns both a missing host and an empty one into null, so callers need only a null check.
        String host = uri.getHost();
        return host == null || host.isEmpty() ? null : host;
    }
}
