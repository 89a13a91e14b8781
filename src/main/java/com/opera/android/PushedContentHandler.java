/*
 * Keeps the state of the server-pushed content (configuration): the times of the last successful
 * check ("last-success") and of the last new data ("last-data"), and the content "version".
 * No content server is configured here, so a forced check completes at once without new data.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.function.Supplier;

public final class PushedContentHandler {
    public interface CheckCallback {
        void onCheckComplete(boolean hasNewData);
    }

    @NonNull
    public final Supplier<SharedPreferences> preferences;

    public PushedContentHandler(@NonNull Context context) {
        Context app = context.getApplicationContext();
        preferences = () -> app.getSharedPreferences("pushed_content", Context.MODE_PRIVATE);
    }

    public void forceCheck(@NonNull CheckCallback callback) {
        callback.onCheckComplete(false);
    }
}
