/*
 * Robolectric tests that drive the ad-blocking settings screen inside a real BrowserActivity: the
 * big switch, the two cookie-dialog rows, the excluded-sites row, the path when blocking is
 * unavailable, and the blocked-ads counter with its reset action. Each test builds its own
 * activity, opens the screen through TestScreens.openPrivacyRow and checks results in two places:
 * the SettingsManager values and the views in the screen's binding. After each click the main
 * looper is idled so that posted work has run before anything is asserted.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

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

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdBlockingTest {
    /**
     * Runs after each test and sets ad blocking back to available. This keeps the unavailable
     * state left by unsupportedDeviceShowsActivationFailed from carrying into another test.
     */
    @After
    public void supported() {
        AdBlockAvailability.setAvailable(OperaApplication.getInstance(), true);
    }

    /** The switch turns blocking on; the cookie rows then show and write their settings; excluded sites open. */
    @Test
    public void switchShowsAndWritesCookieOptions() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        AdBlockingFragment screen = (AdBlockingFragment) TestScreens.openPrivacyRow(activity, "Block ads");
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        // The cookie row is GONE while blocking is off. The switch click below is what makes it
        // appear.
        assertEquals(View.GONE, screen.binding.blockCookieDialogs.getVisibility());
        screen.binding.bigSwitchButton.performClick();
        // Idling the main looper runs the work the click posted. The setting and visibility
        // asserts that follow depend on it having run.
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getAdBlocking());
        assertEquals(View.VISIBLE, screen.binding.blockCookieDialogs.getVisibility());
        // The accept row is visible but disabled until blockCookieDialogs is turned on, because it
        // depends on that row.
        assertFalse(screen.binding.acceptCookieDialogs.isEnabled());

        screen.binding.blockCookieDialogs.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getBoolean("banner_blocker"));
        assertTrue(screen.binding.acceptCookieDialogs.isEnabled());
        screen.binding.acceptCookieDialogs.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getBoolean("banner_auto_accept"));

        // Turning the switch off hides the dependent rows again. The two cookie settings written
        // above are not checked after this.
        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings.getAdBlocking());
        assertEquals(View.GONE, screen.binding.acceptCookieDialogs.getVisibility());

        // The switch is turned on again before the excluded-sites row is clicked. That click
        // replaces the current screen with AdBlockExclusionsFragment.
        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        screen.binding.adblockExcludedSites.performClick();
        assertTrue(TestScreens.current(activity) instanceof com.opera.android.settings.AdBlockExclusionsFragment);
    }

    /** Unsupported, turning on shows the failure dialog and writes nothing. */
    @Test
    public void unsupportedDeviceShowsActivationFailed() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        settings.setAdBlocking(true);
        AdBlockingFragment screen = (AdBlockingFragment) TestScreens.openPrivacyRow(activity, "Block ads");
        // With blocking already stored as on and support available, the switch state is 3.
        // Withdrawing availability changes it to 0 with no click at all.
        assertEquals(3, screen.binding.bigSwitchButton.state);

        AdBlockAvailability.setAvailable(activity, false);
        assertEquals(0, screen.binding.bigSwitchButton.state);
        assertEquals(View.GONE, screen.binding.blockCookieDialogs.getVisibility());
        screen.binding.bigSwitchButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The click shows a dialog, and the earlier setAdBlocking(true) value stays as it was.
        assertTrue(settings.getAdBlocking());
    }

    /** The counter is locale-formatted; graph and reset show only once something was blocked. */
    @Test
    public void statisticsCountAndReset() {
        // The German locale groups thousands with a dot, so 12345 must appear as "12.345". That
        // proves the counter text is formatted for the locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
            AdBlockingFragment screen = (AdBlockingFragment) TestScreens.openPrivacyRow(activity, "Block ads");
            OperaApplication.get(activity).getAdBlockStatistics().addBlocked(12345);
            assertEquals("12.345", screen.binding.adblockStatistics.binding.valueText.getText().toString());
            // The reset item only becomes visible once the count is above zero.
            assertTrue(screen.findMenuItem(R.id.reset_stats).isVisible());

            // performIdentifierAction runs the menu item's handler without drawing the menu. Reset
            // asks for confirmation, and the positive button confirms it.
            screen.toolbar.getMenu().performIdentifierAction(R.id.reset_stats, 0);
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("0", screen.binding.adblockStatistics.binding.valueText.getText().toString());
            // After a reset the graph is INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            assertEquals(View.INVISIBLE, screen.binding.usageGraph.getVisibility());
        } finally {
            // The default is restored to Locale.US, not to whatever it was before this test, so
            // later code sees US formatting.
            Locale.setDefault(Locale.US);
        }
    }
}
