/*
 * A page of the downloads screen; applyTheme repaints its view with the theme's background colour.
 */
package com.opera.android.downloads;

import androidx.fragment.app.Fragment;

import unnamed.ThemeAttributes;

public class DownloadsPageFragment extends Fragment {
    public void applyTheme() {
        if (getView() != null) {
            getView().setBackgroundColor(ThemeAttributes.getColor(android.R.attr.colorBackground, requireContext()));
        }
    }
}
