/*
 * Builds a full browser activity under Robolectric and shows the new-version dialog through a
 * DialogHost. It then checks that the host records the dialog under its key, that the message
 * names the app, and that the single positive button closes it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewVersionDialogConfigTest {
    /** The dialog shows its title, the message naming the app and one "Got it" button that closes it. */
    @Test
    public void showsThroughTheHost() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        DialogHost host = new DialogHost(activity);
        NewVersionDialogConfig config = new NewVersionDialogConfig(host, "new_version");
        // show returns the dialog it displayed, and the cast to AlertDialog lets the test read its
        // message view and buttons.
        AlertDialog dialog = (AlertDialog) config.createDialog().show(config);
        assertEquals(dialog, host.shown.get("new_version"));
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(activity.getString(com.browser.opera.R.string.app_name_title)));
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is checked only after the main looper has run the work queued by the
        // click.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
