/*
 * The night mode settings screen; its checkable row writes whether websites are darkened.
 */
package com.opera.android.nightmode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.settings.SettingsManager;

import unnamed.MultiCallbackAdapter;

/**
 * Hosts the darken-websites toggle as its entire view; the settings object comes in through the
 * constructor and is read only when the view is built.
 */
public class NightModeFragment extends Fragment {
    public final SettingsManager settings;

    public NightModeFragment(SettingsManager settings) {
        this.settings = settings;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned view; the
        // layout's root must be a StatusButtonCheckable or the cast throws.
        StatusButtonCheckable row = (StatusButtonCheckable) inflater.inflate(R.layout.night_mode_settings, container, false);
        // The check state is read once for each view creation, so it shows the setting's value at
        // that moment.
        row.setChecked(settings.getBoolean("darken_websites"));
        row.checkedListener = new MultiCallbackAdapter(this, 0);
        return row;
    }
}
