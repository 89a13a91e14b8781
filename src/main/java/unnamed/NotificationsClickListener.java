/*
 * Site settings row (kind 4): opens the notifications permission.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SiteSettingsFragment;

public final class NotificationsClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public NotificationsClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Each click, whatever the kind, opens the notifications permission page titled with
        // site_settings_notifications through SiteSettingsRows.openPermission.
        SiteSettingsRows.openPermission(fragment, R.string.site_settings_notifications, PermissionType.NOTIFICATIONS);
    }
}
