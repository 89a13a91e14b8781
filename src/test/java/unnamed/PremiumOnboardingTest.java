/*
 * Opens the premium onboarding screen through the chip in the main menu header and checks its
 * benefit pages, the restore and purchase flows, and back handling. Each helper idles the main
 * looper after its action, so the fragment work has run before the current screen is read. Unless
 * a test changes billing, restore finds nothing and a purchase does not complete, so the
 * presenter's state stays non-premium. The last test marks billing as paid first and then feeds a
 * signed-in result to the screen.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.PageDotIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumOnboardingTest {
    private static PremiumOnboardingFragment open(BrowserActivity activity) {
        activity.mainMenu.header.vpnProChip.performClick();
        ShadowLooper.idleMainLooper();
        // The cast relies on the chip's click having made the premium onboarding fragment the
        // current screen.
        return (PremiumOnboardingFragment) TestScreens.current(activity);
    }

    private static void back(BrowserActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** The VPN Pro chip opens three benefit pages with dots; restore reports and finds nothing. */
    @Test
    public void chipOpensBenefitsAndRestoreFindsNothing() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        PremiumOnboardingFragment screen = open(activity);
        View root = screen.requireView();
        ViewPager pager = root.findViewById(R.id.view_pager);
        assertEquals(3, ((PageDotIndicator) root.findViewById(R.id.view_pager_indicator)).getChildCount());
        assertEquals("Browse privately", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Triggers the restore menu item directly. The tracker then holds the start-fragment event
        // asserted below, and a toast reports that nothing was found.
        screen.toolbar.getMenu().performIdentifierAction(R.id.premium_onboarding_restore, 0);
        assertTrue(OperaApplication.get(activity).getTracker().events.contains("premium-onboarding-start-fragment:2"));
        assertEquals("No purchases to restore", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.presenter.state.getValue().premium);
    }

    /** Plans: the button shows them, then a purchase does not complete; back leaves the plans first. */
    @Test
    public void plansPurchaseStaysUnpaidAndBackGoesToPresenterFirst() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        PremiumOnboardingFragment screen = open(activity);
        Button button = screen.requireView().findViewById(R.id.button);
        button.performClick();
        assertEquals(2, screen.plansView.plans.getChildCount());
        // A second click on the same button, now with the two plans visible, starts a purchase. It
        // does not complete, and the state stays non-premium.
        button.performClick();
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.presenter.state.getValue().premium);

        // The first back only hides the plans while the fragment stays added. The second back
        // removes the fragment.
        back(activity);
        assertEquals(View.GONE, screen.plansView.plans.getVisibility());
        assertTrue(screen.isAdded());
        back(activity);
        assertFalse(screen.isAdded());
    }

    /** A rebuilt activity opens at its menu. */
    @Test
    public void rebuiltActivityOpensMenu() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        open(controller.get());
        // After recreate, the new activity shows its main menu and its fragment manager holds no
        // fragments, so the onboarding screen is not brought back.
        controller.recreate();
        assertEquals(View.VISIBLE, controller.get().mainMenu.getRoot().getVisibility());
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /** A paid billing (set by this test) restores, and the screen shows VPN Pro as owned. */
    @Test
    public void paidBillingRestoresAndShowsOwned() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Marked as paid before the screen opens, so the restore that follows finds a purchase.
        OperaApplication.get(activity).getBillingManager().setPaidForTest(true);
        PremiumOnboardingFragment screen = open(activity);
        android.os.Bundle signedIn = new android.os.Bundle();
        signedIn.putBoolean(PremiumOnboardingPresenter.SIGNED_IN, true);
        // Delivering a signed-in result under the sync auth request key triggers the restore. This
        // shows the toast and switches the button to its disabled owned label.
        activity.getSupportFragmentManager().setFragmentResult("SyncAuthPortalFragment_request", signedIn);
        assertEquals("Purchases restored", ShadowToast.getTextOfLatestToast());
        Button button = screen.requireView().findViewById(R.id.button);
        assertEquals("You have VPN Pro", button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
