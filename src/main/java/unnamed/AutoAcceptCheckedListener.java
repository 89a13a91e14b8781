/*
 * The ad blocking screen's "accept cookie dialogs" box: writes banner_auto_accept.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.StatusButtonCheckable;

/**
 * Ad blocking screen's check box that writes its state straight into the banner_auto_accept
 * setting.
 */
public final class AutoAcceptCheckedListener implements StatusButtonCheckable.Listener {
    @NonNull
    public final AdBlockingFragment fragment;

    public AutoAcceptCheckedListener(@NonNull AdBlockingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(StatusButtonCheckable button) {
        // Writes the setting on each change, with no state kept here.
        fragment.settingsManager.setBoolean(button.isChecked(), "banner_auto_accept");
    }
}
