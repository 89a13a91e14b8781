/*
 * The screen that shows setting rows: told when a toggle row's value changes, so it can show it.
 */
package unnamed;

public interface SettingHost {
    void onToggleChanged(int viewId, boolean checked);
}
