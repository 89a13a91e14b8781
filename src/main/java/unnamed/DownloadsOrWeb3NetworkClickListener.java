/*
 * Site settings rows: kind 1 opens the automatic downloads permission, 0 the web3 network one.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SiteSettingsFragment;

public final class DownloadsOrWeb3NetworkClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public DownloadsOrWeb3NetworkClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 1 picks automatic downloads; every other kind, not just 0, falls through to
        // the web3 network permission. Each branch hands the fragment, the row's title string and
        // the permission type to SiteSettingsRows.openPermission.
        if (kind == 1) {
            SiteSettingsRows.openPermission(fragment, R.string.site_settings_automatic_downloads, PermissionType.AUTOMATIC_DOWNLOADS);
        } else {
            SiteSettingsRows.openPermission(fragment, R.string.site_settings_web3_network, PermissionType.WEB3_NETWORK);
        }
    }
}
