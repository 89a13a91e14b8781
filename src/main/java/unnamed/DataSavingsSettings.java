/*
 * The data savings screen's own object: it records in the preferences that the screen was seen
 * (version fixes which screen layout that was).
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.BaseSettingsNewFragment;

public final class DataSavingsSettings implements BaseSettingsNewFragment.SettingsDelegate {
    @NonNull
    public final DataSavingsDependencies dependencies;
    public final int version;

    public DataSavingsSettings(@NonNull DataSavingsDependencies dependencies, int version) {
        this.dependencies = dependencies;
        this.version = version;
        dependencies.store.preferences.edit().putInt("data_savings_page_seen", version).apply();
    }
}
