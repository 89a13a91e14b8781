/*
 * Drives the startup onboarding screen, opened from the settings row Introduction in a full
 * browser activity. It reads the current page title through the fragment's view pager and adapter.
 * One test walks the pages with the primary button, then rotates and changes the app theme on the
 * last page to check that its label and hidden Skip survive, and finishes. The other test leaves
 * with Skip. Both tests end on the settings host.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {
    static StartupOnboardingFragment open(BrowserActivity activity) {
        return (StartupOnboardingFragment) TestScreens.openSettingsRow(activity, "Introduction");
    }

    static String pageTitle(OnboardingFragment fragment) {
        // The pager's current index selects which adapter page's title is returned.
        int page = fragment.views.viewPager.getCurrentItem();
        return fragment.adapter.pages.get(page).title;
    }

    /** Primary advances; a turn and a theme change keep the last page's label, Skip hidden; it finishes. */
    @Test
    public void primaryAdvancesAndLastPageFinishes() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        StartupOnboardingFragment fragment = open(controller.get());
        assertEquals("Welcome", pageTitle(fragment));

        fragment.views.primaryButton.performClick();
        // Idles the main looper for two seconds so delayed work started by the click has run
        // before the page is read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Block ads", pageTitle(fragment));
        assertEquals(1f, fragment.views.primaryButton.getAlpha(), 0f);

        fragment.views.primaryButton.performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The fragment reference taken before rotation and the theme change is the one still
        // checked afterwards.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        OperaApplication.get(controller.get()).getSettingsManager().setInt(1, "app_theme");
        ShadowLooper.idleMainLooper();
        assertEquals("Stay in sync", pageTitle(fragment));
        assertEquals("Start browsing", fragment.views.primaryButton.getText().toString());
        assertEquals(View.GONE, fragment.views.skipButton.getVisibility());

        fragment.views.primaryButton.performClick();
        // Finishing the onboarding clears the fragment's views binding, so it is null afterwards.
        assertNull(fragment.views);
        assertTrue(TestScreens.current(controller.get()) instanceof SettingsHost);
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
