/*
 * Holds the preferences that settings are read from.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SettingsHolder {
    public final SharedPreferences preferences;

    public SettingsHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
