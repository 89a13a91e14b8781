/*
 * The app's settings, kept as ints in SharedPreferences (a boolean is 0 or 1).
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class SettingsManager {
    @NonNull
    public final SharedPreferences preferences;

    public SettingsManager(@NonNull Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getInt(@NonNull String key) {
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(@NonNull String key) {
        return getInt(key) != 0;
    }

    public void setInt(int value, @NonNull String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setBoolean(boolean value, @NonNull String key) {
        setInt(value ? 1 : 0, key);
    }
}
