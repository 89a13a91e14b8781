/*
 * Site settings rows: kind 1 opens the protected media permission, 0 the web3 one.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SiteSettingsFragment;

/**
 * Opens one of two site permission screens from the site settings fragment, choosing by kind.
 */
public final class ProtectedMediaOrWeb3ClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public ProtectedMediaOrWeb3ClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 1 opens the protected media permission; any other value, not just 0, opens the
        // web3 one.
        if (kind == 1) {
            SiteSettingsRows.openPermission(fragment, R.string.site_settings_protected_media, PermissionType.PROTECTED_MEDIA_IDENTIFIER);
        } else {
            SiteSettingsRows.openPermission(fragment, R.string.site_settings_web3_title, PermissionType.WEB3);
        }
    }
}
