/*
 * Tests two click paths on settings rows in a Robolectric-built browser activity. TestScreens
 * helpers open the screens, and each test checks the settings manager's stored values or the
 * intent Robolectric records as started. The language test seeds the stored set before it opens
 * the screen, because the picker's contents come from that set.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.Set;
import unnamed.Language;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class SettingsClickListenerTest {
    /** Kind 0: "add language" offers only the languages not yet picked; picking one adds it. */
    @Test
    public void addLanguageOffersTheOthers() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // commit() writes synchronously, so the set {en} is stored before the Languages screen
        // reads it.
        OperaApplication.get(activity).getSettingsManager().preferences.edit()
                .putStringSet("languages", Set.of("en")).commit();
        LanguagesSettingsFragment languages = (LanguagesSettingsFragment) TestScreens.openSettingsRow(activity, "Languages");
        languages.requireView().findViewById(R.id.settings_add_language).performClick();
        SelectionFragment picker = (SelectionFragment) TestScreens.current(activity);
        assertFalse(picker.items.contains(new Language("en")));
        assertTrue(picker.items.contains(new Language("fr")));
        // The picker row is found by its display name, since that is its shown text; the selected
        // set then grows from {en} to {en, fr}.
        TestScreens.click(picker, new Language("fr").getDisplayName());
        assertEquals(Set.of("en", "fr"), languages.selectedLanguages.get());
    }

    /** Kind 1 opens the page's link; other kinds run the page's action (here: reset, confirmed). */
    @Test
    public void linkOpensAndActionRuns() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager manager = OperaApplication.get(activity).getSettingsManager();
        TestScreens.openSettingsRow(activity, "Privacy statement");
        TestScreens.current(activity).requireView().findViewById(R.id.settings_open_link).performClick();
        assertEquals("https://www.example.com/legal/privacy",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Back leaves the privacy page so the next click finds the reset row on the settings list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Storing 0 first gives the reset something to change: only the confirmed reset can bring
        // back a value that reads as true.
        manager.setInt(0, "ga_usage_statistics");
        TestScreens.click(TestScreens.current(activity), "Reset settings");
        TestScreens.current(activity).requireView().findViewById(R.id.settings_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work started by the dialog button may be posted to the main looper, so the looper is
        // drained before the setting is read.
        ShadowLooper.idleMainLooper();
        assertTrue(manager.getBoolean("ga_usage_statistics"));
    }
}
