/*
 * The night mode settings screen; its switches write the night mode settings.
 */
package com.opera.android.nightmode;

import androidx.fragment.app.Fragment;

import com.opera.android.settings.SettingsManager;

public class NightModeFragment extends Fragment {
    public static final int PAGE_FLAGS = 0;

    public final SettingsManager settings;

    public NightModeFragment(SettingsManager settings) {
        this.settings = settings;
    }
}
