package com.opera.android.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.EntryState;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class AboutOperaFragmentTest {
    private static AboutOperaFragment openAbout(BrowserActivity activity) {
        return (AboutOperaFragment) TestScreens.openSettingsRow(activity, "About Browser");
    }

    private static void setChannel(BrowserActivity activity, String channel) {
        OperaApplication.get(activity).getSettingsManager().preferences.edit().putString("updates_channel", channel).apply();
    }

    /** About shows the version, a kept installation id, the configuration status and its links. */
    @Test
    public void aboutShowsItsRows() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        AboutOperaFragment about = openAbout(activity);
        assertEquals("1.0", about.bindings.settingsVersion.getStatus().toString());
        String id = about.bindings.settingsInstallationId.getStatus().toString();
        assertEquals(36, id.length());
        assertEquals("", about.bindings.settingsConfiguration.getStatus().toString());
        assertEquals(View.GONE, about.bindings.settingsUpdatesSection.getVisibility());
        about.bindings.settingsTerms.performClick();
        assertEquals("https://www.example.com/legal/terms",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Reopened: the same id; with an update channel the updates row shows and opens its page.
        setChannel(activity, "beta");
        activity.getOnBackPressedDispatcher().onBackPressed();
        about = openAbout(activity);
        assertEquals(id, about.bindings.settingsInstallationId.getStatus().toString());
        assertEquals(View.VISIBLE, about.bindings.settingsUpdatesSection.getVisibility());
        about.bindings.settingsUpdates.performClick();
        assertEquals("https://www.example.com/updates/beta",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The menu's action (the settings screen is the host) closes the settings.
        about.onMenuItemClick(about.toolbar.getMenu().findItem(R.id.settings_menu_close));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.VISIBLE, activity.mainMenu.getRoot().getVisibility());
    }

    /** The status: "" with nothing stored, "U" with only a version, else the UTC stamp and A<hours>. */
    @Test
    public void updateStatusFollowsPushedContent() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        AboutOperaFragment about = openAbout(activity);
        SharedPreferences prefs = OperaApplication.get(activity).getPushedContentHandler().preferences.get();
        prefs.edit().putString("version", "7").commit();
        assertEquals("U", about.getUpdateStatus());
        long success = 1_700_000_000_000L; // 2023-11-14 22:13:20 UTC
        prefs.edit().putLong("last-success", success).commit();
        assertEquals("20231114_2213", about.getUpdateStatus());
        prefs.edit().putLong("last-data", success - 5_399_999L).commit();
        assertEquals("20231114_2213A1", about.getUpdateStatus());
        // A forced check (the configuration row) succeeds now and rewrites the row from it.
        about.bindings.settingsConfiguration.performClick();
        assertTrue(prefs.getLong("last-success", 0) > success);
        assertEquals(about.getUpdateStatus(), about.bindings.settingsConfiguration.getStatus().toString());
    }

    /** The catalog entry is flagged when there is no update channel, not when there is one. */
    @Test
    public void catalogEntryFlagsMissingChannel() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        AboutOperaFragment.AboutSettingsProvider entry = new AboutOperaFragment.AboutSettingsProvider(activity);
        assertTrue(entry.buildState(new EntryState.Builder()).hasFlag(EntryState.FLAG_NO_UPDATES));
        setChannel(activity, "stable");
        assertEquals(0, entry.buildState(new EntryState.Builder()).flags);
    }
}
