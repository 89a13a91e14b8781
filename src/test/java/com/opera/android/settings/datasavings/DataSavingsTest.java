/*
 * Checks the data savings screen: the compression switch, image quality, usage statistics with
 * their reset, the VPN warning and the free-data onboarding. Most tests open the screen through
 * its settings row. The onboarding test instead builds the fragment with its dependencies so it
 * can set arguments before showing it. Changes are made either through views or directly in the
 * settings manager and tracker, and the looper is drained so listeners and posted dialogs run
 * before the assertions. The VPN test also shows a covering fragment to check that the screen
 * reads the state again when it comes back.
 */
package com.opera.android.settings.datasavings;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.DataUsageTracker;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class DataSavingsTest {
    private static DataSavingsFragment open(BrowserActivity activity) {
        // The cast fails if the "Data savings" row opens another screen.
        return (DataSavingsFragment) TestScreens.openSettingsRow(activity, "Data savings");
    }

    private static AlertDialog dialog() {
        // Dialogs may be shown through posted work, so the looper is drained first.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The switch turns compression on; image quality then shows and its choice is written. */
    @Test
    public void switchAndImageQuality() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        DataSavingsFragment screen = open(activity);
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        // Image quality stays hidden while compression is off.
        assertEquals(View.GONE, screen.binding.imageQuality.getVisibility());
        assertEquals("Data savings is off", screen.binding.bigSwitch.title.getText().toString());

        screen.binding.bigSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getCompression());
        // After switching on, the big switch's state reads 3, and image quality appears with
        // "Medium".
        assertEquals(3, screen.binding.bigSwitch.state);
        assertEquals(View.VISIBLE, screen.binding.imageQuality.getVisibility());
        assertEquals("Medium", screen.binding.imageQuality.getStatus().toString());

        screen.binding.imageQuality.performClick();
        ListView list = dialog().getListView();
        // Position 2 is the third quality choice; it stores mode 4 and the status reads "High".
        list.performItemClick(list.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(4, settings.getTurboImageQualityMode());
        assertEquals("High", screen.binding.imageQuality.getStatus().toString());
    }

    /** Statistics show saved bytes or percent; graph and reset only once something was saved. */
    @Test
    public void statisticsAndReset() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        DataUsageTracker tracker = OperaApplication.get(activity).getDataUsageTracker();
        // The two values differ by 3,000,000, shown as "3.0 MB"; as a share of the first value,
        // 3,000,000 / 4,000,000 = 75%.
        tracker.addUsage(4000000, 1000000);
        DataSavingsFragment screen = open(activity);
        assertEquals(View.VISIBLE, screen.binding.savingsGraph.getVisibility());
        assertTrue(screen.findMenuItem(R.id.reset_stats).isVisible());
        assertEquals("3.0 MB", screen.binding.statistics.binding.valueText.getText().toString());
        // Clicking the statistics row switches the value text from bytes to a percentage.
        screen.binding.statistics.performClick();
        assertEquals("75%", screen.binding.statistics.binding.valueText.getText().toString());

        screen.toolbar.getMenu().performIdentifierAction(R.id.reset_stats, 0);
        // Reset takes effect only after the dialog's positive button.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, tracker.getSnapshot().getSavedBytes());
        // With nothing saved the graph becomes INVISIBLE, keeping its space, and the reset item is
        // hidden.
        assertEquals(View.INVISIBLE, screen.binding.savingsGraph.getVisibility());
        assertFalse(screen.findMenuItem(R.id.reset_stats).isVisible());
    }

    /** The VPN warning shows while the VPN is on and compression off, also after a change made behind another screen. */
    @Test
    public void vpnWarning() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager settings = OperaApplication.get(activity).getSettingsManager();
        DataSavingsFragment screen = open(activity);
        assertEquals(View.GONE, screen.binding.vpnWarning.getVisibility());
        settings.setBoolean(true, "vpn");
        ShadowLooper.idleMainLooper();
        // With the VPN on and compression stored as 0 the warning shows; storing 1 hides it.
        assertEquals(View.VISIBLE, screen.binding.vpnWarning.getVisibility());
        settings.setInt(1, "compression");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.binding.vpnWarning.getVisibility());

        activity.showFragment(new androidx.fragment.app.Fragment());
        ShadowLooper.idleMainLooper();
        // Compression is changed while another fragment covers the screen, so only the refresh on
        // return can bring the warning back.
        settings.setInt(0, "compression");
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.binding.vpnWarning.getVisibility());
    }

    /** The free-data extras turn compression on and show the compressed-mode onboarding once. */
    @Test
    public void freeDataOnboarding() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        OperaApplication app = OperaApplication.get(activity);
        // Built by hand because arguments must be set before the fragment is shown.
        DataSavingsFragment screen = new DataSavingsFragment(app.getSettingsManager(), app.getVpnController(),
                new unnamed.ProxyConfig(), app.getDataUsageTracker(),
                new unnamed.DialogHost(activity), new unnamed.DataSavingsDependencies(new unnamed.PreferenceStore(app)));
        Bundle arguments = new Bundle();
        arguments.putBoolean("extra_show_free_data_dialog", true);
        arguments.putBoolean("extra_enable_compression", true);
        screen.setArguments(arguments);
        activity.showFragment(screen);
        // Runs the pending transaction now, so the fragment's view and its dialog exist before the
        // checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialog dialog = dialog();
        assertTrue(app.getSettingsManager().getCompression());
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.free_data_compressed_message),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The show-dialog flag is removed from the arguments after use, so the dialog is not shown
        // a second time from the same arguments.
        assertFalse(arguments.containsKey("extra_show_free_data_dialog"));
        assertEquals(3, screen.binding.bigSwitch.state);
    }
}
