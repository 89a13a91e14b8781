/*
 * One value a setting can take, with the text that names it.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SettingValue {
    public final int value;
    @NonNull
    public final String label;

    public SettingValue(int value, @NonNull String label) {
        this.value = value;
        this.label = label;
    }
}
