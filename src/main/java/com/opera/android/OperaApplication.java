/*
 * The application: creates the app's shared objects once and hands them out to the code that asks
 * for them through get/from(context).
 */
package com.opera.android;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public class OperaApplication extends Application {
    @NonNull
    public static OperaApplication get(@NonNull Context context) {
        return (OperaApplication) context.getApplicationContext();
    }

    @NonNull
    public static OperaApplication from(@NonNull Context context) {
        return get(context);
    }

    private com.opera.android.settings.SettingsManager settingsManager;

    @NonNull
    public com.opera.android.settings.SettingsManager getSettingsManager() {
        if (settingsManager == null) {
            settingsManager = new com.opera.android.settings.SettingsManager(this);
        }
        return settingsManager;
    }
}
