/*
 * Checks the storage activity, which is built on its own by Robolectric without the browser
 * activity. Its tests cover the erase label and the clearing of app data, the manage-space button
 * starting the browser activity and finishing, back finishing the activity, and the activity
 * returning itself as a named system service. Results are read from Robolectric shadows: the
 * ActivityManager's data-cleared flag and the next started intent.
 */
package com.opera.android.settings.cleardata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;
import com.browser.opera.R;
import com.opera.android.BprServiceHost;
import com.opera.android.BrowserActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
    private StorageActivity open() {
        return Robolectric.buildActivity(StorageActivity.class).setup().get();
    }

    /** The screen names the app in its erase label; erasing clears the app's data. */
    @Test
    public void eraseAllDataClearsTheAppsData() {
        StorageActivity activity = open();
        String label = ((TextView) activity.findViewById(R.id.erase_all_data_label)).getText().toString();
        // The label is passed as the assertion message, so a failure shows the actual text.
        assertTrue(label, label.contains("Browser"));
        activity.findViewById(R.id.erase_all_data_button).performClick();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager records the request to clear user data, which a real device
        // would carry out by wiping the app.
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void manageSpaceOpensTheBrowser() {
        StorageActivity activity = open();
        activity.findViewById(R.id.manage_space_button).performClick();
        assertEquals(BrowserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The browser is started and this activity finishes in the same click.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissingFinishesTheActivity() {
        StorageActivity activity = open();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bprServiceIsTheActivityWithItsRegistry() {
        StorageActivity activity = open();
        // Asking for this service name returns the activity itself, not a separate object.
        assertSame(activity, activity.getSystemService("com.opera.android.BPR_SERVICE"));
        BprServiceHost.Listener listener = new BprServiceHost.Listener() {};
        activity.addListener(listener);
        // Adding a listener makes the registry non-empty, and removing the same listener empties
        // it again.
        assertTrue(activity.registry.iterator().hasNext());
        activity.removeListener(listener);
        assertFalse(activity.registry.iterator().hasNext());
    }
}
