package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;

import java.util.ArrayList;

/** Ways through the app from the main menu, shared by the tests of this package. */
final class TestScreens {
    private TestScreens() {
    }

    static Fragment current(BrowserActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the settings from the main menu and clicks the row titled text. */
    static Fragment openSettingsRow(BrowserActivity activity, String text) {
        activity.mainMenu.header.settingsIcon.performClick();
        click(current(activity), text);
        return current(activity);
    }

    /** Opens the privacy & security screen from the settings and clicks its row titled text. */
    static Fragment openPrivacyRow(BrowserActivity activity, String text) {
        click(openSettingsRow(activity, "Privacy & security"), text);
        return current(activity);
    }

    /** Clicks the row of screen titled text. */
    static void click(Fragment screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
