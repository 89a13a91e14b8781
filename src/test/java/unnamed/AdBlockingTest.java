package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdBlockingTest {
    public static Fragment current(BrowserActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Opens the settings from the main menu, then the row titled text; ad blocking is reached
     * through the privacy & security screen's row.
     */
    public static Fragment openScreen(BrowserActivity activity, String text) {
        activity.mainMenu.header.settingsIcon.performClick();
        if (text.equals("Ad blocking")) {
            clickRow(current(activity), "Privacy & security");
            text = "Block ads";
        }
        clickRow(current(activity), text);
        Fragment screen = current(activity);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void clickRow(Fragment settings, String text) {
        ArrayList<View> found = new ArrayList<>();
        settings.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @After
    public void supported() {
        AdBlockAvailability.setAvailable(OperaApplication.getInstance(), true);
    }

    /** D1: the switch turns blocking on; the cookie rows then show and write their settings; excluded sites open. */
    @Test
    public void switchShowsAndWritesCookieOptions() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        AdBlockingFragment screen = (AdBlockingFragment) openScreen(activity, "Ad blocking");
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        assertEquals(View.GONE, screen.binding.blockCookieDialogs.getVisibility());
        assertEquals("Ad blocking is off", screen.binding.bigSwitchButton.title.getText().toString());

        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getAdBlocking());
        assertEquals(3, screen.binding.bigSwitchButton.state);
        assertEquals(View.VISIBLE, screen.binding.blockCookieDialogs.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.adblockExcludedSites.getVisibility());
        assertFalse(screen.binding.acceptCookieDialogs.isEnabled());

        screen.binding.blockCookieDialogs.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getBoolean("banner_blocker"));
        assertTrue(screen.binding.acceptCookieDialogs.isEnabled());
        screen.binding.acceptCookieDialogs.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getBoolean("banner_auto_accept"));

        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings.getAdBlocking());
        assertEquals(View.GONE, screen.binding.acceptCookieDialogs.getVisibility());

        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        screen.binding.adblockExcludedSites.performClick();
        assertTrue(current(activity) instanceof com.opera.android.settings.AdBlockExclusionsFragment);
    }

    /** D1: unsupported, turning on shows the failure dialog and writes nothing; all shows off. */
    @Test
    public void unsupportedDeviceShowsActivationFailed() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        settings.setAdBlocking(true);
        AdBlockingFragment screen = (AdBlockingFragment) openScreen(activity, "Ad blocking");
        assertEquals(3, screen.binding.bigSwitchButton.state);

        AdBlockAvailability.setAvailable(activity, false);
        assertEquals(0, screen.binding.bigSwitchButton.state);
        assertEquals(View.GONE, screen.binding.blockCookieDialogs.getVisibility());
        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(settings.getAdBlocking());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    /** D1: the counter is locale-formatted; graph and reset show only once something was blocked. */
    @Test
    public void statisticsCountAndReset() {
        Locale.setDefault(Locale.GERMANY);
        try {
            BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
            AdBlockingFragment screen = (AdBlockingFragment) openScreen(activity, "Ad blocking");
            assertEquals(View.INVISIBLE, screen.binding.usageGraph.getVisibility());
            assertFalse(screen.findMenuItem(R.id.reset_stats).isVisible());

            OperaApplication.get(activity).getAdBlockStatistics().addBlocked(12345);
            assertEquals("12.345", screen.binding.adblockStatistics.binding.valueText.getText().toString());
            assertEquals(View.VISIBLE, screen.binding.usageGraph.getVisibility());
            assertTrue(screen.findMenuItem(R.id.reset_stats).isVisible());

            screen.toolbar.getMenu().performIdentifierAction(R.id.reset_stats, 0);
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(12345, OperaApplication.get(activity).getAdBlockStatistics().getBlockedCount());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("0", screen.binding.adblockStatistics.binding.valueText.getText().toString());
            assertEquals(View.INVISIBLE, screen.binding.usageGraph.getVisibility());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }
}
