/*
 * Tests when the privacy settings promotion appears. Each test writes two general preferences, the
 * can-show flag and when the monitor bubble was shown. It then builds a browser activity, loads
 * pages in its active tab, and looks for the promo title view after the visits. The bubble time is
 * written relative to the current clock, so the one-day limit is measured against real elapsed
 * time.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import org.robolectric.*;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserTab;
import org.chromium.content_public.browser.WebContents;
import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.PrivacySecuritySettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsPromotionTest {
    /**
     * Writes both preferences the promo depends on; the age is given in milliseconds before now.
     */
    private static void setPrefs(boolean canShow, long monitorPromotionAgeMs) {
        Context context = RuntimeEnvironment.getApplication();
        GeneralPrefs.get(context).prefs.edit().putBoolean("privacy_settings.promotion.can_show", canShow).apply();
        bubbleShownAgo(monitorPromotionAgeMs);
    }

    /**
     * Stores the bubble time as now minus ms, so 25 * 3600 * 1000 means the bubble was shown 25
     * hours ago.
     */
    private static void bubbleShownAgo(long ms) {
        GeneralPrefs.get(RuntimeEnvironment.getApplication()).prefs.edit()
                .putLong("privacy_monitor.promotion.shown.timestamp", System.currentTimeMillis() - ms).apply();
    }

    /**
     * Each load goes to a distinct host as a link transition, so every page counts as a separate
     * site.
     */
    private static void visit(BrowserTab tab, int pages) {
        for (int i = 0; i < pages; i++) {
            tab.loadUrl("https://site" + i + ".example/", WebContents.TRANSITION_LINK);
        }
    }

    /** The fourth web visit, a day after the monitor bubble, shows the promo; "Open settings" opens settings. */
    @Test
    public void promoAfterFourVisitsOpensSettings() {
        // A first activity loads one typed and one linked page before the bubble time is written;
        // the promo is then checked in a second activity.
        BrowserTab first = Robolectric.buildActivity(BrowserActivity.class).setup().get().tabManager.getActiveTab();
        first.loadUrl("http://a.example/", WebContents.TRANSITION_TYPED);
        first.loadUrl("http://b.example/", WebContents.TRANSITION_LINK);
        bubbleShownAgo(25 * 3600 * 1000L);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.tabManager.getActiveTab();
        // Three link visits leave no promo view, and the single visit below is what brings it up.
        visit(tab, 3);
        assertNull(activity.findViewById(R.id.promo_title));

        visit(tab, 1);
        assertEquals("Privacy and security", ((TextView) activity.findViewById(R.id.promo_title)).getText().toString());
        assertEquals("Open settings", ((TextView) activity.findViewById(R.id.promo_action)).getText().toString());
        // Idling the main looper lets the click's posted work run; afterwards the promo is gone,
        // the privacy screen fills the fragment container and can_show is stored as false.
        activity.findViewById(R.id.promo_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.findViewById(R.id.promo_title));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PrivacySecuritySettingsFragment);
        assertFalse(GeneralPrefs.get(activity).prefs.getBoolean("privacy_settings.promotion.can_show", true));
    }

    /** A bubble shown under a day ago, or the flag off, keeps the promo away; the flag off stops counting. */
    @Test
    public void tooSoonOrFlagOffShowsNothing() {
        // 23 hours is under the one-day limit, so even five visits show nothing.
        setPrefs(true, 23 * 3600 * 1000L);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        visit(activity.tabManager.getActiveTab(), 5);
        assertNull(activity.findViewById(R.id.promo_title));

        // One visit is made with the flag off, then four with it on again, and still no promo
        // appears in this activity.
        setPrefs(false, 25 * 3600 * 1000L);
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.tabManager.getActiveTab();
        visit(tab, 1);
        setPrefs(true, 25 * 3600 * 1000L);
        visit(tab, 4);
        assertNull(activity.findViewById(R.id.promo_title));
    }
}
