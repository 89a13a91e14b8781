/*
 * The app's click dispatcher (filed under this package by the minifier); kind picks what a click
 * does: 23 opens the privacy statement (About), 27 the camera permission (site settings), 28 resets
 * the sites' own states of a permission screen's type, 26 opens the list of local news cities (news
 * settings), and the picked one becomes the news city, 29 opens the night mode settings (appearance).
 */
package com.facebook.login;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class e implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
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
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                com.opera.android.OperaApplication app = com.opera.android.OperaApplication.get(v.getContext());
                ((com.opera.android.BrowserActivity) fragment.requireActivity()).showFragment(
                        new com.opera.android.settings.SelectionFragment(R.string.news_city_title,
                                app.getNewsCategoryManager().loadCities(), city -> app.getSettingsManager().preferences
                                        .edit().putString("news_city", (String) city).apply(),
                                app.getSettingsManager().preferences.getString("news_city", null), null));
                break;
            }
            case 27:
                unnamed.SiteSettingsRows.openPermission((androidx.fragment.app.Fragment) target,
                        R.string.site_settings_camera, unnamed.PermissionType.CAMERA);
                break;
            case 28:
                // The store's change event refreshes the screen's list.
                unnamed.PermissionManager.instance.store.resetSites(
                        ((com.opera.android.settings.PermissionSettingsFragment) target).permissionType);
                break;
            case 29:
                unnamed.SiteSettingsRows.open((androidx.fragment.app.Fragment) target,
                        new com.opera.android.nightmode.NightModeFragment(
                                com.opera.android.OperaApplication.get(v.getContext()).getSettingsManager()));
                break;
            default:
                break;
        }
    }
}
