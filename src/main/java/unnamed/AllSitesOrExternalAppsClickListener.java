/*
 * Site settings rows: kind 0 opens the sites with their own permissions, 1 the external apps permission.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.AllSitesFragment;
import com.opera.android.settings.SiteSettingsFragment;

/**
 * One listener class serves two site settings rows, and kind is fixed at construction.
 */
public final class AllSitesOrExternalAppsClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public AllSitesOrExternalAppsClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 opens the list of sites. Any other value, not just 1, opens the external
        // apps permission.
        if (kind == 0) {
            SiteSettingsRows.open(fragment, new AllSitesFragment());
        } else {
            // Opens the external apps permission screen, titled with the
            // site_settings_external_apps string.
            SiteSettingsRows.openPermission(fragment, R.string.site_settings_external_apps, PermissionType.EXTERNAL_APPS);
        }
    }
}
