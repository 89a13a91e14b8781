/*
 * Site settings rows: kind 1 opens the sites excluded from ad blocking, 0 the translation setting.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.AdBlockExclusionsFragment;
import com.opera.android.settings.SiteSettingsFragment;

/**
 * One listener class serves two site settings rows, and kind is fixed at construction.
 */
public final class AdblockOrTranslateClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public AdblockOrTranslateClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 1 opens the exclusions. Any other value, not just 0, opens the translate
        // permission.
        if (kind == 1) {
            SiteSettingsRows.open(fragment, new AdBlockExclusionsFragment());
        } else {
            // Opens the translation permission screen, titled with the site_settings_translate
            // string.
            SiteSettingsRows.openPermission(fragment, R.string.site_settings_translate, PermissionType.TRANSLATE);
        }
    }
}
