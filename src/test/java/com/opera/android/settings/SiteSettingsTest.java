package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import unnamed.PermissionManager;
import unnamed.PermissionState;
import unnamed.PermissionType;
import unnamed.SwipeActionCallback;

@RunWith(RobolectricTestRunner.class)
public class SiteSettingsTest {
    private final PermissionManager.Store store = PermissionManager.instance.store;

    private SiteSettingsFragment openSiteSettings(BrowserActivity activity) {
        SettingsScreenTest.clickRow(SettingsScreenTest.openPrivacySecurity(activity), "Site settings");
        return (SiteSettingsFragment) SettingsScreenTest.current(activity);
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String rowText(RecyclerView list, int position) {
        View row = layout(list).findViewHolderForAdapterPosition(position).itemView;
        if (row instanceof StatusButton) {
            return ((StatusButton) row).title.getText() + ": " + ((StatusButton) row).getStatus();
        }
        TextView site = row.findViewById(R.id.site_text);
        return (site != null ? site : (TextView) row).getText().toString();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AlertDialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** C1: settings' site settings row opens the 13 rows with the defaults as statuses; rows open their screens. */
    @Test
    public void siteSettingsShowsStatesAndOpensRows() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        store.setDefaultState(PermissionType.CAMERA, PermissionState.DENIED);
        SiteSettingsFragment screen = openSiteSettings(activity);
        assertEquals(13, screen.binding.rootView.getChildCount());
        assertEquals("Ask first", screen.binding.siteSettingsLocation.getStatus().toString());
        assertEquals("Blocked", screen.binding.siteSettingsCamera.getStatus().toString());
        assertEquals("Allowed", screen.binding.siteSettingsTranslateWebPages.getStatus().toString());
        // A change while the screen shows reaches its row.
        store.setDefaultState(PermissionType.LOCATION, PermissionState.GRANTED);
        assertEquals("Allowed", screen.binding.siteSettingsLocation.getStatus().toString());

        screen.binding.siteSettingsCamera.performClick();
        PermissionSettingsFragment camera = (PermissionSettingsFragment) SettingsScreenTest.current(activity);
        assertSame(PermissionType.CAMERA, camera.permissionType);
        assertEquals("Camera", camera.toolbar.getTitle().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        screen = (SiteSettingsFragment) SettingsScreenTest.current(activity);
        screen.binding.siteSettingsAdblock.performClick();
        assertTrue(SettingsScreenTest.current(activity) instanceof AdBlockExclusionsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();

        store.setSiteState(PermissionType.CAMERA, "video.example.net", PermissionState.GRANTED);
        store.setSiteState(PermissionType.LOCATION, "video.example.net", PermissionState.DENIED);
        ((SiteSettingsFragment) SettingsScreenTest.current(activity)).binding.siteSettingsAllSites.performClick();
        AllSitesFragment allSites = (AllSitesFragment) SettingsScreenTest.current(activity);
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) allSites.requireView()
                .findViewById(R.id.list_settings_content)).getChildAt(0);
        assertEquals("video.example.net: Location: Blocked, Camera: Allowed", rowText(list, 0));
    }

    /** C2: a permission with ask: status button default, sites list, search, back, live refresh, reset. */
    @Test
    public void permissionScreenListsSearchesAndResets() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        store.setSiteState(PermissionType.LOCATION, "maps.example.com", PermissionState.GRANTED);
        store.setSiteState(PermissionType.LOCATION, "news.example.org", PermissionState.DENIED);
        store.setSiteState(PermissionType.CAMERA, "video.example.net", PermissionState.GRANTED);
        openSiteSettings(activity).binding.siteSettingsLocation.performClick();
        PermissionSettingsFragment screen = (PermissionSettingsFragment) SettingsScreenTest.current(activity);
        assertEquals(View.VISIBLE, screen.binding.permissionDefault.getVisibility());
        assertEquals(View.GONE, screen.binding.permissionDefaultSwitch.getVisibility());
        assertEquals(View.VISIBLE, screen.footerBinding.rootView.getVisibility());
        RecyclerView list = screen.binding.allSitesSitePermissionList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("maps.example.com: Allowed", rowText(list, 0));

        // The default button offers ask/allow/block and stores the choice.
        screen.binding.permissionDefault.performClick();
        AlertDialog dialog = latestDialog();
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals(PermissionState.DENIED, store.getDefaultState(PermissionType.LOCATION));
        assertEquals("Blocked", screen.binding.permissionDefault.getStatus().toString());

        // Search narrows the list and hides the default control; back closes the search first.
        screen.searchMenuItem.expandActionView();
        ((SearchView) screen.searchMenuItem.getActionView()).setQuery("news", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.binding.permissionDefault.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.searchMenuItem.isActionViewExpanded());
        assertSame(screen, SettingsScreenTest.current(activity));
        assertEquals(2, list.getAdapter().getItemCount());

        // A permission change elsewhere refreshes the rows.
        store.setSiteState(PermissionType.LOCATION, "maps.example.com", PermissionState.DENIED);
        assertEquals("maps.example.com: Blocked", rowText(list, 0));
        store.setSiteState(PermissionType.LOCATION, "news.example.org", null);
        assertEquals(1, list.getAdapter().getItemCount());

        screen.footerBinding.primaryButton.performClick();
        assertEquals(Collections.emptyList(), store.getSites(PermissionType.LOCATION));
        assertEquals(1, store.getSites(PermissionType.CAMERA).size());
        assertEquals("No sites added", rowText(list, 0));
        assertEquals(View.GONE, screen.footerBinding.rootView.getVisibility());
        assertFalse(screen.findMenuItem(R.id.search).isVisible());
    }

    /** C2: the default is a switch where only two states exist or asking is unsupported; none for notifications. */
    @Test
    public void defaultControlFollowsTheType() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SiteSettingsFragment siteSettings = openSiteSettings(activity);
        siteSettings.binding.siteSettingsAutomaticDownloads.performClick();
        PermissionSettingsFragment downloads = (PermissionSettingsFragment) SettingsScreenTest.current(activity);
        OperaSwitch toggle = downloads.binding.permissionDefaultSwitch;
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(View.GONE, downloads.binding.permissionDefault.getVisibility());
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertEquals(PermissionState.DENIED, store.getDefaultState(PermissionType.AUTOMATIC_DOWNLOADS));
        toggle.performClick();
        assertEquals(PermissionState.ASK, store.getDefaultState(PermissionType.AUTOMATIC_DOWNLOADS));

        activity.getOnBackPressedDispatcher().onBackPressed();
        ((SiteSettingsFragment) SettingsScreenTest.current(activity)).binding.siteSettingsTrackerBlocking.performClick();
        PermissionSettingsFragment tracker = (PermissionSettingsFragment) SettingsScreenTest.current(activity);
        tracker.binding.permissionDefaultSwitch.performClick();
        assertEquals(PermissionState.DENIED, store.getDefaultState(PermissionType.TRACKER_BLOCKING));

        activity.getOnBackPressedDispatcher().onBackPressed();
        ((SiteSettingsFragment) SettingsScreenTest.current(activity)).binding.siteSettingsNotifications.performClick();
        PermissionSettingsFragment notifications = (PermissionSettingsFragment) SettingsScreenTest.current(activity);
        assertEquals(View.GONE, notifications.binding.permissionDefault.getVisibility());
        assertEquals(View.GONE, notifications.binding.permissionDefaultSwitch.getVisibility());
    }

    private static Set<String> excluded(BrowserActivity activity) {
        return OperaApplication.get(activity).getSettingsManager().preferences
                .getStringSet(AdBlockExclusionsFragment.KEY, Collections.emptySet());
    }

    private static void swipe(AdBlockExclusionsFragment screen, RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = layout(list).findViewHolderForAdapterPosition(position);
        new SwipeActionCallback(screen.requireContext(), screen).onSwiped(holder, ItemTouchHelper.START);
    }

    /** C3: ad-block exclusions: add, swipe with undo and commit, search, delete all after confirming. */
    @Test
    public void exclusionsAddRemoveUndoSearchDeleteAll() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        openSiteSettings(activity).binding.siteSettingsAdblock.performClick();
        AdBlockExclusionsFragment screen = (AdBlockExclusionsFragment) SettingsScreenTest.current(activity);
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) screen.requireView().findViewById(R.id.list_settings_content)).getChildAt(0);
        assertEquals("No sites excluded", rowText(list, 0));
        assertFalse(screen.findMenuItem(R.id.delete_all).isVisible());

        for (String site : Arrays.asList("https://News.example.org/path", "shop.example.com", "blog.example.net")) {
            screen.binding.fab.performClick();
            AlertDialog dialog = latestDialog();
            findEditText(dialog.getWindow().getDecorView()).setText(site);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(3, excluded(activity).size());
        assertTrue(excluded(activity).contains("news.example.org"));
        assertEquals("blog.example.net", rowText(list, 0));
        assertTrue(screen.findMenuItem(R.id.delete_all).isVisible());

        // Swipe, then undo: the site comes back and stays stored.
        swipe(screen, list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        screen.undoBar.dismiss(false);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, excluded(activity).size());
        // Swipe, then the bar times out: the removal is stored.
        swipe(screen, list, 0);
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(excluded(activity).contains("blog.example.net"));
        assertEquals(2, list.getAdapter().getItemCount());

        ((SearchView) screen.findMenuItem(R.id.search).getActionView()).setQuery("shop", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("shop.example.com", rowText(list, 0));
        ((SearchView) screen.findMenuItem(R.id.search).getActionView()).setQuery("", false);

        screen.onMenuItemClick(screen.findMenuItem(R.id.delete_all));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(excluded(activity).isEmpty());
        assertEquals("No sites excluded", rowText(list, 0));
        assertFalse(screen.findMenuItem(R.id.search).isVisible());

        // Back while a removal waits in the undo bar stores it and closes the screen.
        screen.addSite("kept.example.com");
        swipe(screen, list, 0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(excluded(activity).isEmpty());
        assertTrue(SettingsScreenTest.current(activity) instanceof SiteSettingsFragment);
    }
}
