/*
 * The Flow screen: the device that this browser is connected with.
 */
package com.opera.android.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.TouchHandler;

public class FlowFragment extends Fragment {
    @NonNull public final SettingsManager settingsManager;
    @NonNull public final TouchHandler touchHandler;

    public FlowFragment(@NonNull TouchHandler touchHandler, @NonNull SettingsManager settingsManager) {
        this.touchHandler = touchHandler;
        this.settingsManager = settingsManager;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The whole view is one TextView built in code rather than inflated from a layout.
        TextView text = new TextView(inflater.getContext());
        // Gives the text a fixed id, so it can be found by R.id.flow_device.
        text.setId(R.id.flow_device);
        // Opaque white, so the text has a solid background whatever lies beneath the fragment.
        text.setBackgroundColor(0xFFFFFFFF);
        // Reads the device name from preferences under my_flow_device, with an empty string when
        // none is stored, and puts it into the flow_connected_to format string.
        text.setText(getString(R.string.flow_connected_to,
                settingsManager.preferences.getString("my_flow_device", "")));
        return text;
    }
}
