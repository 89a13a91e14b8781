/*
 * The address of the purchase-verification server, read from the setting
 * "purchase_verification_server_url"; null while the setting is unset.
 */
package com.opera.android.app;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import unnamed.ValueSource;

public final class VerificationUriSource implements ValueSource<Uri> {
    public static final String SETTING = "purchase_verification_server_url";

    @NonNull private final Context context;

    public VerificationUriSource(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Uri get() {
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString(SETTING, null);
        return url == null ? null : Uri.parse(url);
    }
}
