package com.opera.android.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.fragment.app.Fragment;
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

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    static SettingsHost openSettings(BrowserActivity activity) {
        activity.mainMenu.header.settingsIcon.performClick();
        return (SettingsHost) current(activity);
    }

    static Fragment current(BrowserActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the privacy & security screen from the settings screen. */
    static Fragment openPrivacySecurity(BrowserActivity activity) {
        clickRow(openSettings(activity), "Privacy & security");
        return current(activity);
    }

    /** Clicks the settings row whose title is text. */
    static void clickRow(Fragment screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The main menu's settings button opens the settings screen; back returns to the menu. */
    @Test
    public void settingsIconOpensSettings() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsHost settings = openSettings(activity);
        assertTrue(settings.isResumed());
        assertEquals("Settings", settings.toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.mainMenu.getRoot().getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.mainMenu.getRoot().getVisibility());
    }

    /** The sections' rows: a switch writes its setting, rows open their screens, help its buttons' pages. */
    @Test
    public void sectionsShowTheirRows() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsHost settings = openSettings(activity);
        SettingsManager manager = OperaApplication.get(activity).getSettingsManager();
        OperaSwitch liveScores = settings.requireView().findViewById(R.id.settings_live_scores);
        assertFalse(liveScores.isChecked());
        liveScores.performClick();
        assertTrue(manager.getBoolean("settings_live_scores"));
        StatusButton savePasswords = settings.requireView().findViewById(R.id.setting_save_autofill_passwords);
        assertEquals("Off", savePasswords.getStatus().toString());
        savePasswords.performClick();
        assertEquals("On", savePasswords.getStatus().toString());
        assertTrue(manager.getBoolean("setting_save_autofill_passwords"));
        clickRow(settings, "Excluded sites");
        ((AdBlockExclusionsFragment) current(activity)).addSite("bank.example.com");
        assertEquals(java.util.Collections.singleton("bank.example.com"),
                manager.preferences.getStringSet("setting_passwords_excluded", null));
        activity.getOnBackPressedDispatcher().onBackPressed();
        clickRow(current(activity), "Wallpaper");
        clickRow(current(activity), "Night sky");
        assertEquals(2, manager.getInt("wallpaper"));

        clickRow(current(activity), "Help and feedback");
        HelpFeedbackFragment help = (HelpFeedbackFragment) current(activity);
        help.requireView().findViewById(R.id.setting_report_a_problem).performClick();
        assertEquals("https://www.example.com/help/report-a-problem",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
