/*
 * The app's click dispatcher (filed under this package by the minifier); kind picks what a click
 * does: 23 opens the privacy statement (About); 26 opens the list of local news cities (news
 * settings), and the picked one becomes the news city.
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
            default:
                break;
        }
    }
}
