/*
 * Checks the settings screen opened from the browser activity's main menu, and what its rows write
 * or open. Each test builds a fresh activity through Robolectric and reaches screens with
 * TestScreens helpers. Results are read from three places: the settings manager's stored values,
 * the visibility of the main menu root, and the intent Robolectric records as started. The second
 * test moves through several sub-screens in one activity, so each back press decides which screen
 * the next click searches.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import unnamed.HelpFeedbackFragment;
import unnamed.SettingsHost;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /** The main menu's settings button opens the settings screen; back returns to the menu. */
    @Test
    public void settingsIconOpensSettings() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsHost settings = TestScreens.openSettings(activity);
        assertTrue(settings.isResumed());
        assertEquals("Settings", settings.toolbar.getTitle().toString());
        // While settings is open the main menu root is GONE; after back and a looper drain it is
        // VISIBLE again.
        assertEquals(View.GONE, activity.mainMenu.getRoot().getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.mainMenu.getRoot().getVisibility());
    }

    /** The sections' rows: a switch writes its setting, rows open their screens, help its buttons' pages. */
    @Test
    public void sectionsShowTheirRows() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsHost settings = TestScreens.openSettings(activity);
        SettingsManager manager = OperaApplication.get(activity).getSettingsManager();
        OperaSwitch liveScores = settings.requireView().findViewById(R.id.settings_live_scores);
        // The switch starts unchecked, so one click must store true under the key named after its
        // view id.
        assertFalse(liveScores.isChecked());
        liveScores.performClick();
        assertTrue(manager.getBoolean("settings_live_scores"));
        StatusButton savePasswords = settings.requireView().findViewById(R.id.setting_save_autofill_passwords);
        assertEquals("Off", savePasswords.getStatus().toString());
        // The status text moves from "Off" to "On", and the same click stores true under the
        // matching preference key.
        savePasswords.performClick();
        assertEquals("On", savePasswords.getStatus().toString());
        assertTrue(manager.getBoolean("setting_save_autofill_passwords"));
        TestScreens.click(settings, "Excluded sites");
        ((AdBlockExclusionsFragment) TestScreens.current(activity)).addSite("bank.example.com");
        assertEquals(java.util.Collections.singleton("bank.example.com"),
                manager.preferences.getStringSet("setting_passwords_excluded", null));
        // Back returns to the settings list so the "Wallpaper" row can be found on the current
        // screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestScreens.click(TestScreens.current(activity), "Wallpaper");
        TestScreens.click(TestScreens.current(activity), "Night sky");
        // "Night sky" is stored as the int 2 under the wallpaper key.
        assertEquals(2, manager.getInt("wallpaper"));

        // The click goes to the settings host fragment itself, which still holds the section rows
        // after the earlier navigation.
        TestScreens.click(settings, "Help and feedback");
        HelpFeedbackFragment help = (HelpFeedbackFragment) TestScreens.current(activity);
        help.requireView().findViewById(R.id.setting_report_a_problem).performClick();
        assertEquals("https://www.example.com/help/report-a-problem",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
