/*
 * The search item of a permission screen: closing the search shows the whole list again; or of a
 * SearchableListController's list: opening and closing switch its search on and off.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.opera.android.settings.PermissionSettingsFragment;

public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    private final PermissionSettingsFragment fragment;
    public final MenuBuilder menu;
    private final SearchableListController<?> controller;

    public SearchExpandListener(@NonNull PermissionSettingsFragment fragment, @NonNull MenuBuilder menu) {
        this.fragment = fragment;
        this.menu = menu;
        this.controller = null;
    }

    public SearchExpandListener(@NonNull SearchableListController<?> controller) {
        this.fragment = null;
        this.menu = null;
        this.controller = controller;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        if (controller != null) {
            SearchableListPartsKt.searchExpandChanged(controller, true);
        }
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        if (controller != null) {
            SearchableListPartsKt.searchExpandChanged(controller, false);
        } else {
            fragment.adapter.setQuery("");
        }
        return true;
    }
}
