/*
 * An OAuth2 access token and the time (ms since the epoch) at which it expires.
 */
package com.opera.android.oauth2;

import androidx.annotation.NonNull;

public final class OperaAccessToken {
    @NonNull
    public final String value;
    public final long expirationTimeMs;

    public OperaAccessToken(@NonNull String value, long expirationTimeMs) {
        this.value = value;
        this.expirationTimeMs = expirationTimeMs;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expirationTimeMs;
    }
}
