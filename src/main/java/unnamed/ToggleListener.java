/*
 * Writes a settings switch's state to the setting named by the switch's tag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

public final class ToggleListener implements OperaSwitch.Listener {
    @Override
    public void onToggled(@NonNull OperaSwitch operaSwitch) {
        OperaApplication.get(operaSwitch.getContext()).getSettingsManager()
                .setInt(operaSwitch.isChecked() ? 1 : 0, (String) operaSwitch.getTag());
    }
}
