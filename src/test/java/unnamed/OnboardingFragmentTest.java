package unnamed;

import static org.junit.Assert.*;

import android.content.res.Configuration;

import com.opera.android.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {
    static StartupOnboardingFragment open(BrowserActivity activity) {
        return (StartupOnboardingFragment) TestScreens.openSettingsRow(activity, "Introduction");
    }

    static String pageTitle(OnboardingFragment fragment) {
        int page = fragment.views.viewPager.getCurrentItem();
        return fragment.adapter.pages.get(page).title;
    }

    /** Primary advances, rotation keeps the page, the last page finishes. */
    @Test
    public void primaryAdvancesAndLastPageFinishes() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        StartupOnboardingFragment fragment = open(activity);
        assertEquals("Welcome", pageTitle(fragment));

        fragment.views.primaryButton.performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Block ads", pageTitle(fragment));

        Configuration landscape = new Configuration(fragment.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        fragment.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        fragment.onConfigurationChanged(landscape);
        assertEquals("Block ads", pageTitle(fragment));

        fragment.views.primaryButton.performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Stay in sync", pageTitle(fragment));
        assertEquals("Start browsing", fragment.views.primaryButton.getText().toString());

        fragment.views.primaryButton.performClick();
        assertNull(fragment.views);
        assertTrue(TestScreens.current(activity) instanceof SettingsHost);
    }

    /** Skip leaves at once. */
    @Test
    public void skipLeaves() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        StartupOnboardingFragment fragment = open(activity);
        fragment.views.skipButton.performClick();
        assertTrue(TestScreens.current(activity) instanceof SettingsHost);
    }
}
