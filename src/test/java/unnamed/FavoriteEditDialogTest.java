/*
 * Opens the favourite edit dialog through the activity's dialog queue and drives its title and URL
 * fields. It checks when the positive button is enabled and what the button writes back to a
 * native favourite. show() creates a new activity and favourite for each test and keeps the
 * favourite in a field, so the test can read it after clicking.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.favorites.NativeFavorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import J.N;

@RunWith(RobolectricTestRunner.class)
public class FavoriteEditDialogTest {
    /**
     * Set by show(); a test must call show() before reading it.
     */
    private NativeFavorite favorite;

    private AlertDialog show() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        favorite = N.createFavorite("Example", "https://example.com/");
        ((DialogQueue) activity.getSystemService(DialogQueue.SERVICE)).enqueue(new FavoriteEditDialog(favorite));
        // The dialog is queued rather than shown directly, so the main looper is drained before
        // the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog shows the favourite; OK writes the new title and the parsed URL. */
    @Test
    public void okWritesTitleAndUrl() {
        AlertDialog dialog = show();
        EditText title = dialog.findViewById(R.id.title);
        EditText url = dialog.findViewById(R.id.url);
        assertEquals("Example", title.getText().toString());

        title.setText("News");
        url.setText("news.example.org");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("News", favorite.getTitle());
        assertEquals("http://news.example.org/", favorite.getUrl());
        // A changed URL marks the favourite's thumbnail stale under its native id.
        assertTrue(N.STALE_THUMBNAILS.contains(favorite.nativeId()));
    }

    /** OK is off while the URL does not parse; an unchanged URL leaves the thumbnail alone. */
    @Test
    public void badUrlDisablesOkAndSameUrlKeepsThumbnail() {
        AlertDialog dialog = show();
        EditText url = dialog.findViewById(R.id.url);
        // A scheme with no host does not parse, so OK stays disabled while this text is in the
        // field.
        url.setText("http://");
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        // Only the trailing slash differs from the stored URL, so once parsed it is the same
        // address and the thumbnail is not marked stale.
        url.setText("https://example.com");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/", favorite.getUrl());
        assertFalse(N.STALE_THUMBNAILS.contains(favorite.nativeId()));
    }
}
