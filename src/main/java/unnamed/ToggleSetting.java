/*
 * An on/off setting row (the view viewId of its host): while attached it follows the settings, and
 * whenever its value (isChecked) changes, onChange shows the new value in the host.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

public abstract class ToggleSetting implements PreferenceObserver {
    public final int viewId;
    @NonNull public final SettingsManager settingsManager;
    @NonNull public final SettingHost host;
    public boolean checked;
    @NonNull public Runnable onChange;

    public ToggleSetting(int viewId, @NonNull SettingsManager settingsManager, @NonNull SettingHost host) {
        this.viewId = viewId;
        this.settingsManager = settingsManager;
        this.host = host;
        onChange = () -> host.onToggleChanged(viewId, checked);
    }

    public abstract boolean isChecked();

    public void onAttach() {
        checked = isChecked();
        onChange.run();
        settingsManager.addObserver(this);
    }

    public void onDetach() {
        settingsManager.removeObserver(this);
    }

    public void onSettingChanged(@NonNull String key) {
    }

    @Override
    public final void onPreferenceChanged(@NonNull String key) {
        onSettingChanged(key);
    }
}
