/*
 * The search field of a permission screen: each query narrows the screen's list of sites.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.opera.android.settings.PermissionSettingsFragment;

public final class PermissionSearchQueryListener implements SearchView.OnQueryTextListener {
    @NonNull
    private final PermissionSettingsFragment fragment;

    public PermissionSearchQueryListener(@NonNull PermissionSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        fragment.adapter.setQuery(query);
        return true;
    }
}
