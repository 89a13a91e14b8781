/* Time stamps the premium screens keep, in the app's settings. */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

public final class SettingsStore {
    @NonNull private final SettingsManager settings;

    public SettingsStore(@NonNull SettingsManager settings) {
        this.settings = settings;
    }

    public void setLong(@NonNull String key, long value) {
        // apply saves to disk in the background, but a getLong right after already sees the new
        // value in memory.
        settings.preferences.edit().putLong(key, value).apply();
    }

    public long getLong(@NonNull String key) {
        // A key that was never written reads as 0, so 0 stands for no time stamp stored.
        return settings.preferences.getLong(key, 0);
    }
}
