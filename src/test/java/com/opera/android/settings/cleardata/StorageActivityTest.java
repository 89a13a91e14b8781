package com.opera.android.settings.cleardata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import com.browser.opera.R;
import com.opera.android.BprServiceHost;
import com.opera.android.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
    private StorageActivity open() {
        return Robolectric.buildActivity(StorageActivity.class).setup().get();
    }

    @Test
    public void opensWithTitleAndAppNamedInEraseLabel() {
        StorageActivity activity = open();
        assertEquals("Storage", ((TextView) activity.findViewById(R.id.base_fragment_title)).getText().toString());
        String label = ((TextView) activity.findViewById(R.id.erase_all_data_label)).getText().toString();
        assertTrue(label, label.contains("Browser"));
    }

    @Test
    public void eraseAllDataClearsTheAppsData() {
        StorageActivity activity = open();
        activity.findViewById(R.id.erase_all_data_button).performClick();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void manageSpaceOpensTheBrowser() {
        StorageActivity activity = open();
        activity.findViewById(R.id.manage_space_button).performClick();
        assertEquals(BrowserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
        assertSame(activity, activity.getSystemService("com.opera.android.BPR_SERVICE"));
        BprServiceHost.Listener listener = new BprServiceHost.Listener() {};
        activity.addListener(listener);
        assertTrue(activity.registry.iterator().hasNext());
        activity.removeListener(listener);
        assertFalse(activity.registry.iterator().hasNext());
    }
}
