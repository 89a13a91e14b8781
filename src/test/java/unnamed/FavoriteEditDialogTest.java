package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
    private static AlertDialog show(BrowserActivity activity, FavoriteEditDialog request) {
        ((DialogQueue) activity.getSystemService(DialogQueue.SERVICE)).enqueue(request);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog shows the favourite; OK writes the new title and the parsed URL. */
    @Test
    public void okWritesTitleAndUrl() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        NativeFavorite favorite = N.createFavorite("Example", "https://example.com/");
        AlertDialog dialog = show(activity, new FavoriteEditDialog(favorite));
        shadowOf(Looper.getMainLooper()).idle();
        EditText title = dialog.findViewById(R.id.title);
        EditText url = dialog.findViewById(R.id.url);
        assertEquals("Example", title.getText().toString());
        assertEquals("https://example.com/", url.getText().toString());

        title.setText("News");
        url.setText("news.example.org");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("News", favorite.getTitle());
        assertEquals("http://news.example.org/", favorite.getUrl());
        assertTrue(N.STALE_THUMBNAILS.contains(favorite.nativeId()));
    }

    /** OK is off while the URL does not parse; an unchanged URL leaves the thumbnail alone. */
    @Test
    public void badUrlDisablesOkAndSameUrlKeepsThumbnail() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        NativeFavorite favorite = N.createFavorite("Example", "https://example.com/");
        AlertDialog dialog = show(activity, new FavoriteEditDialog(favorite));
        shadowOf(Looper.getMainLooper()).idle();
        EditText url = dialog.findViewById(R.id.url);
        url.setText("http://");
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        url.setText("https://example.com");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/", favorite.getUrl());
        assertFalse(N.STALE_THUMBNAILS.contains(favorite.nativeId()));
    }
}
