/*
 * Tests the data collection screen against the settings manager it reads and writes. Each test
 * stores values first, then opens the screen either through the privacy row or by showing a
 * fragment built directly. It then checks switches, visibilities and stored values. One test
 * watches outside writes through a news feed source that counts reloads. Another passes arguments
 * in a Bundle and reads back how the screen rewrote them.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;

import android.view.View;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.concurrent.atomic.AtomicInteger;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionSettingsFragmentTest {
    /**
     * Opens the screen the way a user does, from the privacy settings row labelled Data
     * collection.
     */
    private static DataCollectionSettingsFragment open(BrowserActivity activity) {
        return (DataCollectionSettingsFragment) TestScreens.openPrivacyRow(activity, "Data collection");
    }

    /** Each switch shows its setting and writes it when toggled. */
    @Test
    public void switchesShowAndWriteSettings() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager manager = OperaApplication.get(activity).getSettingsManager();
        // Written before the screen opens, so the location switch must show the stored 0 rather
        // than a default.
        manager.setInt(0, "process_location");
        DataCollectionSettingsFragment screen = open(activity);
        assertFalse(screen.binding.settingsLocation.isChecked());
        assertTrue(screen.binding.settingsUsageStatistics.isChecked());
        // The click turns the usage switch from on to off, and the manager is expected to hold the
        // new value at once.
        screen.binding.settingsUsageStatistics.performClick();
        assertFalse(manager.getBoolean("ga_usage_statistics"));
        screen.binding.settingsAllowPersonalizedAds.performClick();
        assertFalse(manager.getPersonalizedAds());
        // With CMP not enabled the consent row stays hidden; cmpReplacesAdsSwitch checks the
        // opposite case.
        assertEquals(View.GONE, screen.binding.settingsCmpConsent.getVisibility());
    }

    /** An outside change to a news key refreshes the feed and both news switches, and is counted. */
    @Test
    public void outsideNewsChangeRefreshes() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager manager = OperaApplication.get(activity).getSettingsManager();
        AtomicInteger reloads = new AtomicInteger();
        // Adds a source that counts reload calls and ignores the force flag, so the test can tell
        // which writes reload the feed.
        OperaApplication.get(activity).getNewsFeedManager().sources.add(force -> reloads.incrementAndGet());
        DataCollectionSettingsFragment screen = open(activity);
        assertTrue(screen.binding.settingsAllowPersonalizedNews.isChecked());
        // A write made outside the screen: the switch updates without a click, yet the reload
        // count stays at zero, so this key alone does not reload.
        manager.setInt(0, "personalized_default");
        assertFalse(screen.binding.settingsAllowPersonalizedNews.isChecked());
        assertEquals(0, reloads.get());
        // Turning off topic processing is the write that reloads once and unchecks the topics
        // switch.
        manager.setInt(0, "process_news_topics");
        assertEquals(1, reloads.get());
        assertFalse(screen.binding.settingsNewsTopics.isChecked());
        // Blocked since personalized news went off; unblocked again when both are on.
        assertEquals(0, manager.getInt("news_is_blocked_by_personalization_change"));
        // The flag is read only after both keys are back at 1; it is not checked between the two
        // writes.
        manager.setInt(1, "personalized_news");
        manager.setInt(1, "process_news_topics");
        assertEquals(1, manager.getInt("news_is_blocked_by_personalization_change"));
    }

    /** With CMP on, the consent row replaces the ads switch and the interests switch is hidden. */
    @Test
    public void cmpReplacesAdsSwitch() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Stored before opening, so the screen is built with CMP already on.
        OperaApplication.get(activity).getSettingsManager().setInt(1, "cmp_enabled");
        DataCollectionSettingsFragment screen = open(activity);
        assertEquals(View.GONE, screen.binding.settingsAllowPersonalizedAds.getVisibility());
        assertEquals(View.GONE, screen.binding.settingsGeneralInterests.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.settingsCmpConsent.getVisibility());
    }

    /** Asked to highlight the news consents, it orders them with the switch that is off first. */
    @Test
    public void highlightOrdersNewsConsents() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsManager manager = OperaApplication.get(activity).getSettingsManager();
        manager.setInt(0, "personalized_news");
        // Built directly instead of from the menu, so arguments can be attached before the
        // fragment is created; the consent policy wraps the same manager.
        DataCollectionSettingsFragment screen = new DataCollectionSettingsFragment(new unnamed.ConsentPolicy(manager));
        // The argument key is spelled out in full, exactly as the screen reads it.
        String key = "DataCollectionSettingsFragment.highlight_news_personalization_consents";
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean(key, true);
        screen.setArguments(args);
        activity.showFragment(screen);
        activity.getSupportFragmentManager().executePendingTransactions();
        // The screen consumes the highlight key and writes its chosen view order into the same
        // Bundle, so the Bundle passed in can be inspected afterwards.
        assertFalse(args.containsKey(key));
        // Personalized news was set to 0 above, so its switch heads VIEW_IDS, and FIRST_INDEX
        // reads 1.
        assertEquals(1, args.getInt(unnamed.ViewIdBundler.FIRST_INDEX));
        assertEquals(com.browser.opera.R.id.settings_allow_personalized_news,
                args.getIntArray(unnamed.ViewIdBundler.VIEW_IDS)[0]);
    }
}
