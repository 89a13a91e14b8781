/*
 * Drives the sync settings screens of a full browser activity against SyncService, whose static
 * fields hold the account and the passphrase and whether it is initialized. These fields are reset
 * before each test. The tests open sync settings from the main menu and create a passphrase whose
 * Save button follows the two fields. They also show the error dialog for a refused passphrase,
 * check an existing passphrase in a dialog that keeps its text across a theme change, and follow
 * the favorites sync row as sign-in and its setting change.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import J.SyncService;

@RunWith(RobolectricTestRunner.class)
public class SyncScreensTest {
    private BrowserActivity activity;

    @Before
    public void start() {
        // Static state carries over between tests, so the account and passphrase are cleared and
        // the service is marked initialized before the activity is built.
        SyncService.account = null;
        SyncService.passphrase = null;
        SyncService.initialized = true;
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    private SyncSettingsFragment openSync() {
        activity.mainMenu.settings.settingsSyncAndBackup.performClick();
        return (SyncSettingsFragment) TestScreens.current(activity);
    }

    private SyncPassphraseFragment openCreatePassphrase() {
        openSync().requireView().findViewById(R.id.sync_passphrase).performClick();
        return (SyncPassphraseFragment) TestScreens.current(activity);
    }

    /** Save is enabled only for two equal non-empty passphrases; saving stores it and closes. */
    @Test
    public void createPassphraseSavesAndCloses() {
        // Signed in here. refusedPassphraseOffersRestart makes the same save without signing in
        // and has it refused.
        SyncService.signIn("user@example.com");
        SyncPassphraseFragment screen = openCreatePassphrase();
        assertFalse(screen.buttonBinding.saveButton.isEnabled());
        screen.views.enterPassphrase.setText("secret");
        // The two entries differ only in case, so they do not match: Save stays off and the
        // confirm field shows the mismatch error.
        screen.views.confirmPassphrase.setText("secreT");
        assertFalse(screen.buttonBinding.saveButton.isEnabled());
        assertEquals("The passphrases do not match", screen.views.confirmPassphraseLayout.getError().toString());
        screen.views.confirmPassphrase.setText("secret");
        assertTrue(screen.buttonBinding.saveButton.isEnabled());

        // The passphrase is stored as soon as Save is clicked, but the return to sync settings is
        // checked only after the looper idles for a second.
        screen.buttonBinding.saveButton.performClick();
        assertEquals("secret", SyncService.passphrase);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestScreens.current(activity) instanceof SyncSettingsFragment);
    }

    /** A refused passphrase shows the sync error dialog, whose restart posts RestartEvent. */
    @Test
    public void refusedPassphraseOffersRestart() {
        List<Object> events = new ArrayList<>();
        // Registered for this test only and unregistered before the asserts, so the static
        // dispatcher does not keep the handler for later tests.
        EventDispatcher.Handler handler = events::add;
        EventDispatcher.register(handler);
        SyncPassphraseFragment screen = openCreatePassphrase();
        screen.views.enterPassphrase.setText("secret");
        screen.views.confirmPassphrase.setText("secret");
        screen.buttonBinding.saveButton.performClick();
        assertNull(SyncService.passphrase);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EventDispatcher.unregister(handler);
        // After the dialog's positive button, the last event posted is a RestartEvent and the
        // activity is finishing.
        assertTrue(events.get(events.size() - 1) instanceof RestartEvent);
        assertTrue(activity.isFinishing());
    }

    /** A wrong passphrase shows an error, the right one closes; the reset link opens create. */
    @Test
    public void passphraseDialogChecksAndResets() {
        SyncService.signIn("user@example.com");
        // With a passphrase already set, the passphrase row opens a check dialog instead of the
        // create screen.
        SyncService.passphrase = "secret";
        SyncSettingsFragment sync = openSync();
        sync.requireView().findViewById(R.id.sync_passphrase).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView field = dialog.findViewById(R.id.passphrase);
        TextView done = dialog.findViewById(android.R.id.button1);
        TextInputLayout container = dialog.findViewById(R.id.passphrase_container);
        field.setText("red-fox");
        // Changing the app theme and idling must leave the latest dialog holding the text typed
        // before the change.
        OperaApplication.get(activity).getSettingsManager().setInt(1, "app_theme");
        ShadowLooper.idleMainLooper();
        assertEquals("red-fox", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passphrase)).getText().toString());
        field.setText("guess");
        // A wrong guess sets the error and keeps the dialog open. Typing again clears the error,
        // and the right passphrase closes the dialog.
        done.performClick();
        assertEquals("Wrong passphrase", container.getError().toString());
        field.setText("secret");
        assertNull(container.getError());
        done.performClick();
        assertFalse(dialog.isShowing());
        sync.requireView().findViewById(R.id.sync_passphrase).performClick();
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        // The reset link closes the dialog and opens the create-passphrase screen.
        dialog.findViewById(R.id.reset_link).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(TestScreens.current(activity) instanceof SyncPassphraseFragment);
    }

    /** Favorites show synced only while the setting is on and sync is active, and follow both. */
    @Test
    public void favoriteSyncRowFollowsSyncAndSetting() {
        SyncSettingsFragment sync = openSync();
        CompoundButton row = sync.requireView().findViewById(R.id.favorite_synced);
        assertFalse(row.isChecked());
        // The click writes the setting, but the row stays unchecked while sync is inactive.
        // Signing in then checks it and signing out unchecks it, with no further click.
        row.performClick();
        assertTrue(OperaApplication.get(activity).getSettingsManager().getBoolean("speed_dial.sync_button"));
        assertFalse(row.isChecked());
        SyncService.signIn("user@example.com");
        assertTrue(row.isChecked());
        SyncService.signOut();
        assertFalse(row.isChecked());
    }
}
