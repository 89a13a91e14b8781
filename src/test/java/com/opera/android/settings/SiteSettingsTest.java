/*
 * Checks the site-settings screens: the overview of permission rows, the per-permission screen,
 * the all-sites list and the ad-block exclusion list. Tests write straight into the permission
 * store and the settings manager's preferences, then read rows back as text or item counts from
 * the screens. Several helpers exist because RecyclerView binds rows only after a layout pass:
 * holder() measures and lays out before it looks a row up, and rowText() and swipe() depend on it.
 * Dialogs may be shown through posted work, so latestDialog() drains the main looper before it
 * reads the last dialog. Swipes are sent as raw touch events, and the undo bar's timeout is
 * reached by advancing the looper clock.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import unnamed.PermissionManager;
import unnamed.PermissionState;
import unnamed.PermissionType;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class SiteSettingsTest {
    /**
     * Store of the shared PermissionManager instance; tests set default and per-site states here
     * and expect open screens to follow the changes.
     */
    private final PermissionManager.Store store = PermissionManager.instance.store;

    private static SiteSettingsFragment openSiteSettings(BrowserActivity activity) {
        // Reaches site settings through the privacy section; the cast fails if that row opens
        // another screen.
        return (SiteSettingsFragment) TestScreens.openPrivacyRow(activity, "Site settings");
    }

    /** Goes back to site settings and opens the row with the given id. */
    private static Fragment backAndOpen(BrowserActivity activity, int row) {
        // Back first, because the caller is on a sub-screen and the row id is looked up on site
        // settings.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestScreens.current(activity).requireView().findViewById(row).performClick();
        return TestScreens.current(activity);
    }

    private static RecyclerView list(Fragment screen) {
        // The list id names a container; its first child is taken as the RecyclerView.
        return (RecyclerView) ((ViewGroup) screen.requireView().findViewById(R.id.list_settings_content)).getChildAt(0);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Measuring at 480x800 and laying out forces the RecyclerView to bind the visible holders;
        // before a layout pass, findViewHolderForAdapterPosition can return null for rows that
        // were never bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String rowText(RecyclerView list, int position) {
        View row = holder(list, position).itemView;
        // Status rows read as "title: status", e.g. "maps.example.com: Allowed"; other rows use
        // their site_text view, or the row itself when it is a plain TextView, as the "No sites
        // added" placeholder is.
        if (row instanceof StatusButton) {
            return ((StatusButton) row).title.getText() + ": " + ((StatusButton) row).getStatus();
        }
        TextView site = row.findViewById(R.id.site_text);
        return (site != null ? site : (TextView) row).getText().toString();
    }

    private static EditText findEditText(View view) {
        // Depth-first search that returns the first EditText in child order, or null when the tree
        // has none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static AlertDialog latestDialog() {
        // Showing a dialog may be posted, so the looper is drained before asking Robolectric for
        // the latest one.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Site settings shows 13 rows with the defaults as statuses; rows open their screens. */
    @Test
    public void siteSettingsShowsStatesAndOpensRows() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        store.setDefaultState(PermissionType.CAMERA, PermissionState.DENIED);
        SiteSettingsFragment screen = openSiteSettings(activity);
        // 13 child rows inside the binding's root view.
        assertEquals(13, screen.binding.rootView.getChildCount());
        assertEquals("Ask first", screen.binding.siteSettingsLocation.getStatus().toString());
        // CAMERA's default was set to DENIED before the screen opened, so its row shows "Blocked"
        // while LOCATION keeps "Ask first".
        assertEquals("Blocked", screen.binding.siteSettingsCamera.getStatus().toString());
        // A change while the screen shows reaches its row.
        store.setDefaultState(PermissionType.LOCATION, PermissionState.GRANTED);
        // No looper drain comes before this check, so the store's change must reach the open row's
        // status as soon as it is set.
        assertEquals("Allowed", screen.binding.siteSettingsLocation.getStatus().toString());

        screen.binding.siteSettingsCamera.performClick();
        PermissionSettingsFragment camera = (PermissionSettingsFragment) TestScreens.current(activity);
        assertSame(PermissionType.CAMERA, camera.permissionType);
        assertEquals("Camera", camera.toolbar.getTitle().toString());

        store.setSiteState(PermissionType.CAMERA, "video.example.net", PermissionState.GRANTED);
        store.setSiteState(PermissionType.LOCATION, "video.example.net", PermissionState.DENIED);
        Fragment allSites = backAndOpen(activity, R.id.site_settings_all_sites);
        assertTrue(allSites instanceof AllSitesFragment);
        // The row joins one site's permissions in a fixed order, Location then Camera here, each
        // with its state text.
        assertEquals("video.example.net: Location: Blocked, Camera: Allowed", rowText(list(allSites), 0));
    }

    /** A permission with ask: status button default, sites list, search, back, live refresh, reset. */
    @Test
    public void permissionScreenListsSearchesAndResets() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        store.setSiteState(PermissionType.LOCATION, "maps.example.com", PermissionState.GRANTED);
        store.setSiteState(PermissionType.LOCATION, "news.example.org", PermissionState.DENIED);
        store.setSiteState(PermissionType.CAMERA, "video.example.net", PermissionState.GRANTED);
        openSiteSettings(activity).binding.siteSettingsLocation.performClick();
        PermissionSettingsFragment screen = (PermissionSettingsFragment) TestScreens.current(activity);
        assertEquals(View.VISIBLE, screen.binding.permissionDefault.getVisibility());
        // Location has three states, so the default shows as a status button and the switch is
        // hidden.
        assertEquals(View.GONE, screen.binding.permissionDefaultSwitch.getVisibility());
        RecyclerView list = screen.binding.allSitesSitePermissionList;
        // Only LOCATION entries count: the CAMERA site is left out of this list.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("maps.example.com: Allowed", rowText(list, 0));

        // The default button offers ask/allow/block and stores the choice.
        screen.binding.permissionDefault.performClick();
        // Item position 2 is the third choice, block, which the store records as DENIED.
        latestDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(PermissionState.DENIED, store.getDefaultState(PermissionType.LOCATION));
        assertEquals("Blocked", screen.binding.permissionDefault.getStatus().toString());

        // Search narrows the list and hides the default control; back closes the search first.
        screen.searchMenuItem.expandActionView();
        ((SearchView) screen.searchMenuItem.getActionView()).setQuery("news", false);
        // The query "news" leaves only news.example.org, and the default control is hidden while
        // searching.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.binding.permissionDefault.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.searchMenuItem.isActionViewExpanded());
        // The first back press only collapses the search: the same screen stays current and the
        // full list of two comes back.
        assertSame(screen, TestScreens.current(activity));
        assertEquals(2, list.getAdapter().getItemCount());

        // A permission change elsewhere refreshes the rows.
        store.setSiteState(PermissionType.LOCATION, "maps.example.com", PermissionState.DENIED);
        assertEquals("maps.example.com: Blocked", rowText(list, 0));
        // A null state removes the site, so the list drops to one row.
        store.setSiteState(PermissionType.LOCATION, "news.example.org", null);
        assertEquals(1, list.getAdapter().getItemCount());

        assertEquals(View.VISIBLE, screen.footerBinding.rootView.getVisibility());
        screen.footerBinding.primaryButton.performClick();
        // The footer button clears LOCATION sites only; the CAMERA site stays.
        assertEquals(Collections.emptyList(), store.getSites(PermissionType.LOCATION));
        assertEquals(1, store.getSites(PermissionType.CAMERA).size());
        // With no sites left the list shows a placeholder row, and both the footer and the search
        // item are hidden.
        assertEquals("No sites added", rowText(list, 0));
        assertEquals(View.GONE, screen.footerBinding.rootView.getVisibility());
        assertFalse(screen.findMenuItem(R.id.search).isVisible());
    }

    /** The default is a switch where only two states exist; none for notifications. */
    @Test
    public void defaultControlFollowsTheType() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        openSiteSettings(activity).binding.siteSettingsAutomaticDownloads.performClick();
        PermissionSettingsFragment downloads = (PermissionSettingsFragment) TestScreens.current(activity);
        OperaSwitch toggle = downloads.binding.permissionDefaultSwitch;
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(View.GONE, downloads.binding.permissionDefault.getVisibility());
        // Automatic downloads has two states, so the switch is shown, starting checked.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertEquals(PermissionState.DENIED, store.getDefaultState(PermissionType.AUTOMATIC_DOWNLOADS));
        toggle.performClick();
        // Switching off stores DENIED and switching back on stores ASK, not GRANTED.
        assertEquals(PermissionState.ASK, store.getDefaultState(PermissionType.AUTOMATIC_DOWNLOADS));

        PermissionSettingsFragment notifications =
                (PermissionSettingsFragment) backAndOpen(activity, R.id.site_settings_notifications);
        // Notifications show no default control of either kind.
        assertEquals(View.GONE, notifications.binding.permissionDefault.getVisibility());
        assertEquals(View.GONE, notifications.binding.permissionDefaultSwitch.getVisibility());
    }

    private static Set<String> excluded(BrowserActivity activity) {
        // Reads the exclusion set under the fragment's key, with an empty set when nothing is
        // stored yet.
        return OperaApplication.get(activity).getSettingsManager().preferences
                .getStringSet(AdBlockExclusionsFragment.KEY, Collections.emptySet());
    }

    /** Swipes the first row of list to the start with a finger's events, through the screen's touch helper. */
    private static void swipe(RecyclerView list) {
        // y is half the first row's bottom edge, which is its middle when the row starts at the
        // top of the list.
        float y = holder(list, 0).itemView.getBottom() / 2f;
        long t = SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}};
        for (int i = 0; i < steps.length; i++) {
            // Events are 10 ms apart: down at x 400, moves to 300 and then 0, up at 0, so the
            // finger travels 400 px toward the start edge.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, steps[i][0], steps[i][1], y, 0));
        }
        // One second of looper time lets the swipe's animation and its removal finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Ad-block exclusions: add, swipe with undo and commit, search, delete all after confirming. */
    @Test
    public void exclusionsAddRemoveUndoSearchDeleteAll() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        openSiteSettings(activity).binding.siteSettingsAdblock.performClick();
        AdBlockExclusionsFragment screen = (AdBlockExclusionsFragment) TestScreens.current(activity);
        RecyclerView list = list(screen);
        // An empty list shows a placeholder row, and "delete all" is hidden.
        assertEquals("No sites excluded", rowText(list, 0));
        assertFalse(screen.findMenuItem(R.id.delete_all).isVisible());

        screen.binding.fab.performClick();
        AlertDialog dialog = latestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("https://News.example.org/path");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work may be posted, so the looper is drained before the next adds.
        ShadowLooper.idleMainLooper();
        screen.addSite("shop.example.com");
        screen.addSite("blog.example.net");
        assertEquals(3, excluded(activity).size());
        assertTrue(excluded(activity).contains("news.example.org"));
        // The most recently added site is shown first.
        assertEquals("blog.example.net", rowText(list, 0));
        assertTrue(screen.findMenuItem(R.id.delete_all).isVisible());

        // Swipe, then undo: the site comes back and stays stored.
        swipe(list);
        // A swipe removes the row from the list at once, while the stored set still holds the site
        // until the undo bar closes.
        assertEquals(2, list.getAdapter().getItemCount());
        // Passing false to dismiss takes the undo path, so the row returns and the stored set
        // keeps three sites.
        screen.undoBar.dismiss(false);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, excluded(activity).size());
        // Swipe, then the bar times out: the removal is stored.
        swipe(list);
        // Six seconds passes the undo bar's timeout, which stores the removal.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(excluded(activity).contains("blog.example.net"));
        assertEquals(2, list.getAdapter().getItemCount());

        SearchView search = (SearchView) screen.findMenuItem(R.id.search).getActionView();
        search.setQuery("shop", false);
        // The query "shop" leaves one row; clearing the query afterwards brings the full list back
        // for the delete-all step.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("shop.example.com", rowText(list, 0));
        search.setQuery("", false);

        screen.onMenuItemClick(screen.findMenuItem(R.id.delete_all));
        // Delete all only acts after the confirmation dialog's positive button.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(excluded(activity).isEmpty());
        assertEquals("No sites excluded", rowText(list, 0));
        // Once the list is empty the search item is hidden.
        assertFalse(screen.findMenuItem(R.id.search).isVisible());

        // Back while a removal waits in the undo bar stores it and closes the screen.
        screen.addSite("kept.example.com");
        swipe(list);
        // The pending removal is stored before the screen closes, leaving the set empty and site
        // settings current.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(excluded(activity).isEmpty());
        assertTrue(TestScreens.current(activity) instanceof SiteSettingsFragment);
    }
}
