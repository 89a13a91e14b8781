/*
 * Switch listener, by kind. 0: the news switch turns news on or off.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.NewsCategoriesSettingsFragment;

/**
 * Its handler uses only the toggled switch, so fragment and kind do not change what it does.
 */
public final class NewsSwitchListener implements OperaSwitch.Listener {
    @NonNull
    public final NewsCategoriesSettingsFragment fragment;
    public final int kind;

    public NewsSwitchListener(@NonNull NewsCategoriesSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onToggled(@NonNull OperaSwitch operaSwitch) {
        // Writes the checked state to the "settings_news" preference; any redraw of the screen
        // comes from observers of that preference, not from this method.
        OperaApplication.from(operaSwitch.getContext()).getNewsSettings().setNewsEnabled(operaSwitch.isChecked());
    }
}
