/*
 * Opens the onboarding screen from a main menu tile. It checks that the screen survives a
 * rotation, that the connect button defers its action until the activity pauses, and where back
 * and learn more lead. The activity controller is a field so the tests can drive a configuration
 * change and a pause and resume. TouchHandler.nearbyDevice is static, so the @After hook resets it
 * after each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.opera.android.BrowserActivity;
import com.opera.android.flow.FlowFragment;
import com.opera.android.touch.TouchHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FlowOnboardingFragmentTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own fully
     * set-up activity.
     */
    private final ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
    private final BrowserActivity activity = controller.get();

    @After
    public void restoreDevice() {
        // Puts back the static device name that the second test sets to null.
        TouchHandler.nearbyDevice = "Phone";
    }

    private FlowOnboardingFragment openFromTile() {
        activity.mainMenu.tiles.flowTile.performClick();
        return (FlowOnboardingFragment) TestScreens.current(activity);
    }

    /** The onboarding stays through a turn; connecting opens the Flow screen on pause; back leaves. */
    @Test
    public void connectOpensFlowAndBackLeaves() {
        FlowOnboardingFragment onboarding = openFromTile();
        // Landscape qualifiers plus configurationChange() simulate a rotation, and assertSame
        // shows that the same fragment instance is still on screen.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(onboarding, TestScreens.current(activity));
        onboarding.buttonsBinding.connectDeviceButton.performClick();
        // The connect action runs on pause, so the pause and resume are what switch the screen.
        controller.pause().resume();
        FlowFragment flow = (FlowFragment) TestScreens.current(activity);
        // The FlowFragment's root view is a TextView whose text names the nearby device.
        assertEquals("Connected to Phone", ((TextView) flow.requireView()).getText().toString());

        // The first back returns to onboarding; the second leaves it, and the main menu is visible
        // again once the looper drains.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(TestScreens.current(activity) instanceof FlowOnboardingFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.mainMenu.getRoot().getVisibility());
    }

    /** Without a paired device the deferred action is dropped on pause; learn more opens the Flow page. */
    @Test
    public void notConnectedDropsTheActionAndLearnMoreOpensPage() {
        // null stands for no paired device.
        TouchHandler.nearbyDevice = null;
        FlowOnboardingFragment onboarding = openFromTile();
        onboarding.buttonsBinding.connectDeviceButton.performClick();
        controller.pause().resume();
        assertTrue(TestScreens.current(activity) instanceof FlowOnboardingFragment);
        // The pending action is cleared even though nothing ran.
        assertNull(onboarding.pendingAction);

        onboarding.buttonsBinding.learnMoreButton.performClick();
        // Learn more starts an activity whose data string is the help page's URL.
        assertEquals("https://www.example.com/help/flow", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
