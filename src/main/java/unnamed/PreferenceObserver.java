/*
 * Told the key of each setting that changes in the SettingsManager it is registered with.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface PreferenceObserver {
    void onPreferenceChanged(@NonNull String key);
}
