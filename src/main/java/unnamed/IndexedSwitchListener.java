/*
 * Toggle listener of a settings screen's switch, by kind. Kind 5 (ad blocking): the "block cookie
 * dialogs" switch writes banner_blocker.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.OperaSwitch;

public final class IndexedSwitchListener implements OperaSwitch.Listener {
    public final int kind;
    public final Object target;

    public IndexedSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onToggled(@NonNull OperaSwitch operaSwitch) {
        switch (kind) {
            case 5:
                ((AdBlockingFragment) target).settingsManager.setBoolean(operaSwitch.isChecked(), "banner_blocker");
                break;
            default:
                break;
        }
    }
}
