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
        Fragment settings = current(activity);
        ArrayList<View> found = new ArrayList<>();
        settings.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return current(activity);
    }
}
