/*
 * Reads one system setting, by key, with the application's content resolver.
 */
package unnamed;

import android.content.Context;

public final class SettingsReader {
    public static Context appContext;
    public final String key;

    public SettingsReader(Context context, String key) {
        appContext = context.getApplicationContext();
        this.key = key;
    }
}
