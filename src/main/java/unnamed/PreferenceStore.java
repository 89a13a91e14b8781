/*
 * The application's general SharedPreferences (GeneralPrefs' file), read by screens that keep
 * state outside the settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.opera.android.GeneralPrefs;

public final class PreferenceStore {
    @NonNull
    public final SharedPreferences preferences;

    public PreferenceStore(@NonNull Context context) {
        preferences = GeneralPrefs.get(context).prefs;
    }
}
