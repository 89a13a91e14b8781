/*
 * Stand-in for the pushed-content (configuration) client, whose server cannot be reached here: it
 * keeps the content's state, the times of the last successful check ("last-success") and of the
 * last new data ("last-data") and the content "version"; a forced check answers like a server
 * with no newer data: it succeeds at once, and its time is recorded.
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
        preferences.get().edit().putLong("last-success", System.currentTimeMillis()).apply();
        callback.onCheckComplete(false);
    }
}
