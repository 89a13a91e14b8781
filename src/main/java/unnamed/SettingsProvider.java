/*
 * Reads global system settings.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public final class SettingsProvider {
    private SettingsProvider() {
    }

    /**
     * Returns the raw string from Settings.Global, or null when the key has no value, typed as
     * Object.
     */
    public static Object readValue(ContentResolver resolver, String key) {
        return Settings.Global.getString(resolver, key);
    }
}
