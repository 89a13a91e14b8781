package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import com.opera.android.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {
    /** Main menu's settings button, then the settings screen's introduction row. */
    static StartupOnboardingFragment open(BrowserActivity activity) {
        return (StartupOnboardingFragment) TestScreens.openSettingsRow(activity, "Introduction");
    }

    static String pageTitle(OnboardingFragment fragment) {
        int page = fragment.views.viewPager.getCurrentItem();
        return fragment.adapter.pages.get(page).title;
    }

    /** H1: primary advances (the button fades back in with the next label), rotation keeps the page, the last page finishes. */
    @Test
    public void primaryAdvancesAndLastPageFinishes() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        StartupOnboardingFragment fragment = open(activity);
        assertEquals("Welcome", pageTitle(fragment));
        assertEquals("Next", fragment.views.primaryButton.getText().toString());

        fragment.views.primaryButton.performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Block ads", pageTitle(fragment));
        assertEquals(1f, fragment.views.primaryButton.getAlpha(), 0.01f);

        Configuration landscape = new Configuration(fragment.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        fragment.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        fragment.onConfigurationChanged(landscape);
        assertTrue(!fragment.adapter.portrait);
        assertEquals("Block ads", pageTitle(fragment));

        fragment.views.primaryButton.performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Stay in sync", pageTitle(fragment));
        assertEquals(View.GONE, fragment.views.skipButton.getVisibility());
        assertEquals("Start browsing", fragment.views.primaryButton.getText().toString());

        fragment.views.primaryButton.performClick();
        assertNull(fragment.views);
        assertTrue(TestScreens.current(activity) instanceof SettingsHost);
    }

    /** H1: skip leaves at once. */
    @Test
    public void skipLeaves() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        StartupOnboardingFragment fragment = open(activity);
        fragment.views.skipButton.performClick();
        assertTrue(fragment.isRemoving() || !fragment.isAdded());
        assertTrue(TestScreens.current(activity) instanceof SettingsHost);
    }
}
