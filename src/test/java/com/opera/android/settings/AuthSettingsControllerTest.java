/*
 * Robolectric tests of how the authentication controller reacts to a protected screen's lifecycle.
 * Each test builds a real browser activity, drives it through pause and stop, idles the main
 * looper, then checks the controller's counters, flags and dialog. The first test uses the
 * application's shared controller and reaches the protected screen through the cards row. The
 * second test builds its own dialog-based controller and attaches its lifecycle callback to a test
 * screen by hand.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AuthSettingsControllerTest {
    /** A protected screen that resumes its flow after authentication. */
    public static class ResumableScreen extends Fragment implements AuthSettingsController.AuthResumable {
        /**
         * Counts calls to resumeAfterAuth, so a test can tell a resumed flow from one that asked
         * again; it starts at zero for each new screen.
         */
        int resumed;

        @Override
        public void resumeAfterAuth() {
            resumed++;
        }

        @Override
        public String getOnboardingId() {
            return "test";
        }
    }

    /** When the protected cards screen, the last one, stops unverified, the auth dialog asks. */
    @Test
    public void lastScreenStoppingAsksForAuthentication() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        AuthSettingsController auth = OperaApplication.get(activity).getAuthSettingsController();
        // The click only queues the fragment transaction; executing pending transactions starts
        // the cards screen, which is when activeCount reads 1.
        activity.mainMenu.settings.settingsCards.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, auth.activeCount);

        // Stopping the activity also stops its last protected screen while it is unverified; the
        // dialog is posted, so the looper must be idled before ShadowDialog can return it.
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(auth.loading.getValue());
        // Confirming the dialog ends loading and leaves pendingAuth set, which is the state the
        // next test starts from.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(auth.loading.getValue());
        assertTrue(auth.pendingAuth);
    }

    /** A pending authentication resumes the screen instead of asking; the last screen's destruction resets. */
    @Test
    public void pendingAuthResumesThenResets() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        AuthSettingsController auth = new DialogAuthSettingsController();
        ResumableScreen screen = new ResumableScreen();
        activity.showFragment(screen);
        activity.getSupportFragmentManager().executePendingTransactions();
        // This controller is not the application's, so nothing registers the screen with it;
        // adding lifecycleCallback by hand is what lets stop and destroy reach it.
        screen.getLifecycle().addObserver(auth.lifecycleCallback);
        // Set before stopping, so the stop takes the resume path instead of showing the dialog.
        auth.pendingAuth = true;

        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.resumed);
        // authState is compared as a raw number: after one resume it reads 4, and pendingAuth is
        // cleared once it has been used.
        assertEquals(4, auth.authState);
        assertFalse(auth.pendingAuth);

        controller.destroy();
        // Destroying the activity destroys the last screen, which moves authState to 3 and brings
        // activeCount back to zero.
        assertEquals(3, auth.authState);
        assertEquals(0, auth.activeCount);
    }
}
