/*
 * The ad blocking screen's own object: it records in the preferences that the screen was seen,
 * so the screen's promotion is not offered again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.BaseSettingsNewFragment;

public final class AdBlockingPageConfig implements BaseSettingsNewFragment.SettingsDelegate {
    @NonNull
    public final PreferenceStore store;

    public AdBlockingPageConfig(@NonNull PreferenceStore store) {
        this.store = store;
        store.preferences.edit().putBoolean("ad_blocking_page_seen", true).apply();
    }
}
