/*
 * Robolectric tests of when the privacy monitor promotion bubble shows. It appears on the second
 * counted navigation and records a shown timestamp in the general preferences. A tap opens the
 * monitor sheet, and the bubble does not return. Back/forward and reload transitions are not
 * counted, and dismissing opens nothing and stops further promotion.
 */
package com.opera.android.privacy_monitor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserTab;
import org.chromium.content_public.browser.WebContents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PrivacyMonitorPromotionTest {
    /** The second user navigation to a page with issues shows the bubble once; a tap opens the monitor. */
    @Test
    public void bubbleAfterTwoNavigationsOpensTheMonitor() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.tabManager.getActiveTab();
        tab.loadUrl("http://a.example/", WebContents.TRANSITION_TYPED);
        // One typed navigation alone does not bring the bubble.
        assertNull(activity.findViewById(R.id.bubble_message));

        tab.loadUrl("http://b.example/", WebContents.TRANSITION_LINK);
        // The bubble is the message view's parent. A stored timestamp above zero shows the showing
        // was recorded.
        View bubble = (View) activity.findViewById(R.id.bubble_message).getParent();
        assertTrue(GeneralPrefs.get(activity).prefs.getLong("privacy_monitor.promotion.shown.timestamp", 0) > 0);

        bubble.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.bubble_message));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PrivacyMonitorSheet"));

        tab.loadUrl("http://c.example/", WebContents.TRANSITION_LINK);
        // Once the bubble has been shown, a later link navigation brings no bubble.
        assertNull(activity.findViewById(R.id.bubble_message));
    }

    /** Back/forward and reloads do not count; the dismiss button opens nothing. */
    @Test
    public void uncountedNavigationsAndDismissals() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.tabManager.getActiveTab();
        tab.loadUrl("http://a.example/", WebContents.TRANSITION_TYPED);
        // A link transition carrying the forward/back flag is not counted, and neither is the
        // reload after it, so c below is only the second counted navigation.
        tab.loadUrl("http://b.example/", WebContents.TRANSITION_LINK | WebContents.TRANSITION_FORWARD_BACK);
        tab.loadUrl("http://b.example/", WebContents.TRANSITION_RELOAD);
        assertNull(activity.findViewById(R.id.bubble_message));

        tab.loadUrl("http://c.example/", WebContents.TRANSITION_LINK);
        activity.findViewById(R.id.bubble_dismiss_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.bubble_message));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PrivacyMonitorSheet"));
        // After a dismissal, shouldShowPromotion also returns false.
        assertEquals(false, PrivacyMonitorPromotion.shouldShowPromotion(activity));
    }
}
