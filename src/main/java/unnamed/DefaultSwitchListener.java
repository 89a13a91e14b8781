/*
 * The default switch of a permission screen: on allows (or asks, where allowing is not offered),
 * off blocks; the choice is stored as the type's default.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.PermissionSettingsFragment;

import java.util.Arrays;

public final class DefaultSwitchListener implements OperaSwitch.Listener {
    @NonNull
    private final PermissionSettingsFragment fragment;
    @NonNull
    private final OperaSwitch operaSwitch;

    public DefaultSwitchListener(@NonNull PermissionSettingsFragment fragment, @NonNull OperaSwitch operaSwitch) {
        this.fragment = fragment;
        this.operaSwitch = operaSwitch;
    }

    @Override
    public void onToggled(@NonNull OperaSwitch toggled) {
        PermissionType type = fragment.permissionType;
        boolean canGrant = Arrays.asList(PermissionUi.getAvailableStates(type)).contains(PermissionState.GRANTED);
        PermissionState state = !toggled.isChecked() ? PermissionState.DENIED
                : canGrant ? PermissionState.GRANTED : PermissionState.ASK;
        PermissionManager.instance.store.setDefaultState(type, state);
        fragment.bindDefaultSwitch(operaSwitch);
    }
}
