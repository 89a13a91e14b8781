/*
 * The search item of a permission screen: closing the search shows the whole list again.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.opera.android.settings.PermissionSettingsFragment;

public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    @NonNull
    private final PermissionSettingsFragment fragment;
    @NonNull
    public final MenuBuilder menu;

    public SearchExpandListener(@NonNull PermissionSettingsFragment fragment, @NonNull MenuBuilder menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        fragment.adapter.setQuery("");
        return true;
    }
}
