/*
 * Site settings row (kind 2): opens the tracker blocking setting.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SiteSettingsFragment;

public final class TrackerBlockingClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    /**
     * Keeps the site settings fragment that the permission page is opened from.
     */
    public TrackerBlockingClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Hands the fragment, the row's title resource and the tracker blocking permission type to
        // SiteSettingsRows.openPermission, which opens the page.
        SiteSettingsRows.openPermission(fragment, R.string.site_settings_tracker_blocking, PermissionType.TRACKER_BLOCKING);
    }
}
