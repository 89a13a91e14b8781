/*
 * The app's click dispatcher; kind picks what a click does: 23 opens the privacy statement
 * (About), 27 the camera permission (site settings), 28 resets the sites' own states of a
 * permission screen's type, 26 opens the list of local news cities (news settings), and the
 * picked one becomes the news city, 29 opens the night mode settings (appearance).
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.OpenUrlOperation;
import com.opera.android.nightmode.NightModeFragment;
import com.opera.android.settings.PermissionSettingsFragment;
import com.opera.android.settings.SelectionFragment;

public final class SettingsRowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsRowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 23:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.privacy_statement_url));
                break;
            case 26: {
                Fragment fragment = (Fragment) target;
                OperaApplication app = OperaApplication.get(v.getContext());
                ((BrowserActivity) fragment.requireActivity()).showFragment(
                        new SelectionFragment(R.string.news_city_title,
                                app.getNewsCategoryManager().loadCities(), city -> app.getSettingsManager().preferences
                                        .edit().putString("news_city", (String) city).apply(),
                                app.getSettingsManager().preferences.getString("news_city", null), null));
                break;
            }
            case 27:
                SiteSettingsRows.openPermission((Fragment) target,
                        R.string.site_settings_camera, PermissionType.CAMERA);
                break;
            case 28:
                // The store's change event refreshes the screen's list.
                PermissionManager.instance.store.resetSites(((PermissionSettingsFragment) target).permissionType);
                break;
            case 29:
                SiteSettingsRows.open((Fragment) target,
                        new NightModeFragment(OperaApplication.get(v.getContext()).getSettingsManager()));
                break;
            default:
                break;
        }
    }
}
