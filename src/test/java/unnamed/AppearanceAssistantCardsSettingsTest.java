/*
 * Robolectric tests for three settings screens opened from a BrowserActivity. The appearance
 * screen covers the theme list, night mode and address bar position. The AI assistant settings
 * cover its switches, the endpoint override field, the tester buttons and the terms text. The
 * cards screen covers the save switch, the add dialog, and long-press delete with undo. Each test
 * builds its own activity and checks results in SettingsManager, its raw preferences, the screen
 * bindings or the cards view model. Navigation goes through TestScreens and the back helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppearanceAssistantCardsSettingsTest {
    /**
     * Sends back through the OnBackPressedDispatcher, the same path a system back press takes, so
     * the registered callbacks run. It then idles the main looper so the screen change and any
     * writes done on leaving have happened.
     */
    private static void back(BrowserActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** Theme and night mode write their settings; the address bar choice is written on leaving. */
    @Test
    public void appearanceWritesChoices() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        activity.mainMenu.settings.settingsAppearance.performClick();
        AppearanceSettingsFragment screen = (AppearanceSettingsFragment) TestScreens.current(activity);
        // Idling lets the view work posted while the screen opens finish before the theme list is
        // looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView themes = screen.requireView().findViewById(R.id.settings_theme_choices);
        // The list only creates children after measure and layout. A raw 1000 has no mode bits
        // set, so it passes as an UNSPECIFIED MeasureSpec of size 1000. The second theme child
        // then writes app_theme as 1.
        themes.measure(1000, 1000);
        themes.layout(0, 0, 1000, 1000);
        themes.getChildAt(1).performClick();
        assertEquals(1, settings.getInt("app_theme"));
        TestScreens.click(screen, "Night mode");
        assertTrue(settings.getBoolean("night_mode"));
        // Turning night mode on also shows the warning view below it.
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.settings_night_mode_warning).getVisibility());

        // The position row opens a choice screen, and choosing BOTTOM returns to the appearance
        // screen. That screen already shows "Bottom", but the stored setting stays TOP until the
        // screen is left.
        TestScreens.click(screen, "Address bar position");
        TestScreens.click(TestScreens.current(activity), "BOTTOM");
        screen = (AppearanceSettingsFragment) TestScreens.current(activity);
        assertEquals("Bottom", screen.getBinding().settingsAddressBar.getStatus().toString());
        assertEquals(SettingsManager.AddressBarPosition.TOP, settings.getAddressBarPositionSetting());
        back(activity);
        // Leaving writes BOTTOM. The app_layout key is checked to be absent, so it is never
        // written along the way.
        assertEquals(SettingsManager.AddressBarPosition.BOTTOM, settings.getAddressBarPositionSetting());
        assertFalse(settings.preferences.contains("app_layout"));
    }

    /** Toggles and the endpoint field write their settings; tester buttons act (export shares the chats); the disclaimer links. */
    @Test
    public void assistantSettingsWrite() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        // A chat is created before the screen opens so that export has something to share. The
        // started activity carries the share intent in EXTRA_INTENT, and its text is the chat's
        // title.
        OperaApplication.get(activity).getChatStore().createChat("Trip plans");
        View root = TestScreens.openSettingsRow(activity, "AI assistant").requireView();
        root.findViewById(R.id.settings_tester_mode_export_chats).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Trip plans", shared.getStringExtra(Intent.EXTRA_TEXT));
        ((OperaSwitch) root.findViewById(R.id.settings_summarize)).performClick();
        assertTrue(settings.getBoolean("ai_summarize"));
        ((EditText) root.findViewById(R.id.settings_internal_chat_endpoint_override)).setText(" http://localhost:8080 ");
        assertEquals("http://localhost:8080", settings.preferences.getString("ai_chat_endpoint_override", null));
        // The flag is set to true first, so that the reset button has a visible effect to check.
        settings.setBoolean(true, "ai_tos_accepted");
        root.findViewById(R.id.settings_tester_mode_reset_tos_accepted).performClick();
        assertFalse(settings.getBoolean("ai_tos_accepted"));
        root.findViewById(R.id.settings_tester_mode_disable_next_chat).performClick();
        assertTrue(settings.getBoolean("ai_disable_next_chat"));

        // Checks that the link markup in the terms text is resolved. No '[' may remain in the
        // shown text, and the first ClickableSpan must cover exactly the Google Terms of Service
        // phrase.
        TextView tos = root.findViewById(R.id.google_suggestions_tos_text);
        Spanned text = (Spanned) tos.getText();
        assertFalse(text.toString().contains("["));
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Google Terms of Service",
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    }

    /** The switch writes; an added card is listed; a deleted one hides, the undo bar shows at the bottom and brings it back. */
    @Test
    public void cardsAddDeleteUndo() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        activity.mainMenu.settings.settingsCards.performClick();
        CardsSettingsFragment screen = (CardsSettingsFragment) TestScreens.current(activity);
        ShadowLooper.idleMainLooper();
        // The save-and-autofill switch writes save_cards directly.
        screen.getBinding().settingSaveAndAutofillCards.performClick();
        assertTrue(settings.getBoolean("save_cards"));

        TestScreens.click(screen, "Add card");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The test relies on the dialog's custom view order: a LinearLayout whose first child is
        // the name field and whose second is the number field.
        LinearLayout fields = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        EditText name = (EditText) fields.getChildAt(0);
        EditText number = (EditText) fields.getChildAt(1);
        name.setText("Ann Lee");
        number.setText("4111111111111111");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.getBinding().settingCardsRecyclerView;
        // Confirming the dialog adds the card, so the adapter has one item.
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // A long press removes the card from the adapter at once and brings up the undo bar.
        list.getChildAt(0).performLongClick();
        assertEquals(0, list.getAdapter().getItemCount());
        View root = screen.requireView();
        // The screen root is measured at exactly 1000x2000. The bar's height being above zero
        // means it is shown. Its parent's bottom at 2000 means it sits at the bottom edge.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        View undo = root.findViewById(R.id.undo_button);
        assertTrue(undo.getHeight() > 0);
        assertEquals(2000, ((View) undo.getParent()).getBottom());
        undo.performClick();
        // Undo puts the card back in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out again so the restored row exists as child 0 before the second long
        // press.
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performLongClick();
        // After dismiss(true), the view model's load() finds no cards, so the second delete has
        // reached storage.
        screen.getViewModel().getUndoBar().dismiss(true);
        assertTrue(screen.getViewModel().load().isEmpty());
    }
}
