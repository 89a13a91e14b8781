/*
 * Opens the Privacy & security settings screen from the settings list of a full browser activity.
 * It checks the screen against SettingsManager in both directions: switches write their keys when
 * used, and they follow keys changed elsewhere once the main looper has run. A second test clicks
 * each row by its label, checks the class of the screen it opens, and goes back before the next
 * row. It also checks that the clear-data row starts StorageActivity and that the choice made in
 * the cookies picker shows as that row's status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.DataCollectionSettingsFragment;
import com.opera.android.settings.PermissionSettingsFragment;
import com.opera.android.settings.SelectionFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.cleardata.StorageActivity;
import com.opera.android.settings.vpn.LocationPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacySecuritySettingsTest {
    private static void back(BrowserActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** The message names the app; switches show and write their settings, also outside changes. */
    @Test
    public void switchesShowAndWriteSettings() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        Fragment screen = TestScreens.openSettingsRow(activity, "Privacy & security");
        assertTrue(screen instanceof PrivacySecuritySettingsFragment);
        View root = screen.requireView();
        assertTrue(((TextView) root.findViewById(R.id.message)).getText().toString().contains("Browser"));

        OperaSwitch safeBrowsing = root.findViewById(R.id.settings_safe_browsing);
        // performClick and toggle both flip their switch, and each flip is already written to its
        // settings key when the next line reads it.
        safeBrowsing.performClick();
        assertTrue(settings.getBoolean("safe_browsing"));
        OperaSwitch trackers = root.findViewById(R.id.settings_tracker_blocking);
        trackers.toggle();
        assertTrue(settings.getBoolean("tracker_blocker"));

        // A change made directly in SettingsManager is asserted on the switch only after the main
        // looper is idled.
        settings.setBoolean(true, "block_popups");
        ShadowLooper.idleMainLooper();
        assertTrue(((OperaSwitch) root.findViewById(R.id.settings_block_popups)).isChecked());
        settings.setBoolean(false, "safe_browsing");
        ShadowLooper.idleMainLooper();
        assertFalse(safeBrowsing.isChecked());
    }

    /** Each row opens its screen; a row beside a switch opens the switch's screen. */
    @Test
    public void rowsOpenTheirScreens() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        Fragment screen = TestScreens.openSettingsRow(activity, "Privacy & security");
        // Each entry pairs a label with the class of the screen it must open. The VPN row opens
        // the location picker without turning the VPN switch on.
        Object[][] rows = {
                {"Site settings", SiteSettingsFragment.class},
                {"Data collection", DataCollectionSettingsFragment.class},
                {"Secure DNS", SecureDnsSettingsFragment.class},
                {"Block ads", AdBlockingFragment.class},
                {"Block trackers", PermissionSettingsFragment.class},
                {"VPN", LocationPicker.class},
        };
        for (Object[] row : rows) {
            TestScreens.click(screen, (String) row[0]);
            assertEquals((String) row[0], row[1], TestScreens.current(activity).getClass());
            // Back returns to the privacy screen, and the current screen is read again so the next
            // click goes to the fragment now shown.
            back(activity);
            screen = TestScreens.current(activity);
        }
        assertFalse(((OperaSwitch) screen.requireView().findViewById(R.id.settings_vpn)).isChecked());

        TestScreens.click(screen, "Clear browsing data");
        // Clear browsing data starts a separate StorageActivity rather than a fragment, so the
        // test reads the next started intent from the activity's shadow.
        assertEquals(StorageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestScreens.click(screen, "Cookies");
        SelectionFragment picker = (SelectionFragment) TestScreens.current(activity);
        // After a choice in the picker, the current screen is read again and its cookies row shows
        // that choice as its status.
        TestScreens.click(picker, "Block all cookies");
        StatusButton cookies = TestScreens.current(activity).requireView().findViewById(R.id.settings_cookies);
        assertEquals("Block all cookies", cookies.getStatus().toString());
    }
}
