/*
 * Site settings row (kind 22): opens the location permission.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SiteSettingsFragment;

public final class LocationClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public LocationClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Passes the fragment, the location title string and PermissionType.LOCATION to
        // SiteSettingsRows.openPermission; MicrophoneClickListener makes the same call with its
        // own title and type.
        SiteSettingsRows.openPermission(fragment, R.string.site_settings_location, PermissionType.LOCATION);
    }
}
