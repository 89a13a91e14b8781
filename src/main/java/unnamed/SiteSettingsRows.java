/*
 * Opens the screen of a site settings row: the permission screen of its type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.PermissionSettingsFragment;

public final class SiteSettingsRows {
    private SiteSettingsRows() {
    }

    public static void open(@NonNull Fragment from, @NonNull Fragment screen) {
        ((BrowserActivity) from.requireActivity()).showFragment(screen);
    }

    public static void openPermission(@NonNull Fragment from, int titleRes, @NonNull PermissionType type) {
        open(from, new PermissionSettingsFragment(titleRes, type));
    }
}
