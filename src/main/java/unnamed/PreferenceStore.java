/*
 * The application's general SharedPreferences, read by screens that keep state outside the
 * settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class PreferenceStore {
    @NonNull
    public final SharedPreferences preferences;

    public PreferenceStore(@NonNull Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }
}
