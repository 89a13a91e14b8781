/*
 * The settings delegate that a settings screen hands out (createSettingsDelegate); kind tells
 * the screens apart (2: site settings).
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.opera.android.settings.BaseSettingsNewFragment;

public final class FragmentSettingsProvider implements BaseSettingsNewFragment.SettingsDelegate {
    @NonNull
    public final Fragment fragment;
    public final int kind;

    public FragmentSettingsProvider(@NonNull Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
