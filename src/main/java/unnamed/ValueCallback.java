/*
 * Hears the value chosen in a list of setting values.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ValueCallback {
    void onValueSelected(@NonNull SettingValue value);
}
