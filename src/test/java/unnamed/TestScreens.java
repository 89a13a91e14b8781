package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Ways through the app from the main menu, shared by the tests. */
public final class TestScreens {
    private TestScreens() {
    }

    public static Fragment current(BrowserActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the settings from the main menu. */
    public static SettingsHost openSettings(BrowserActivity activity) {
        activity.mainMenu.header.settingsIcon.performClick();
        return (SettingsHost) current(activity);
    }

    /** Opens the settings and clicks the row titled text. */
    public static Fragment openSettingsRow(BrowserActivity activity, String text) {
        click(openSettings(activity), text);
        return current(activity);
    }

    /** Opens the privacy & security screen from the settings and clicks its row titled text. */
    public static Fragment openPrivacyRow(BrowserActivity activity, String text) {
        click(openSettingsRow(activity, "Privacy & security"), text);
        return current(activity);
    }

    /** Clicks the row of screen titled text. */
    public static void click(Fragment screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }
}
