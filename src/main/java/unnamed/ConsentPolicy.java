/*
 * Whether ad consent goes through the consent-management platform (CMP): the "cmp_enabled"
 * setting.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

public final class ConsentPolicy {
    @NonNull
    public final SettingsManager settingsManager;

    public ConsentPolicy(@NonNull SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public boolean isCmpEnabled() {
        return settingsManager.getBoolean("cmp_enabled");
    }
}
