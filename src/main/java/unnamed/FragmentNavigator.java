/*
 * Shows the pages of a sheet: pushes one, or pops them all.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public interface FragmentNavigator {
    void popFragments(@NonNull FragmentManager fragmentManager);

    void showFragment(@NonNull FragmentManager fragmentManager, @NonNull BaseFragment fragment, boolean backToBackStack);
}
