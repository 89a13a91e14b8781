/*
 * Tests article push notifications built from a push bundle. Showing one posts a notification
 * whose custom view carries the title and either the fetched icon or the default one, and a push
 * can be written to a stream and read back. All pushes in a test share one NewsPushHistory, which
 * records article ids so that a repeat is discarded. checkDiscard applies the discard rules and
 * records the reason in discardReason. Further tests check the order of the rules, how many ids
 * the history keeps, and the errors for an unusable backend or a mismatched stream.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.browser.opera.R;
import com.opera.android.OperaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class NewsPushNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every push the test creates, so a push handled earlier in the same test counts
     * against later pushes with the same article id.
     */
    private final NewsPushHistory history = new NewsPushHistory(context);

    /**
     * Push id 7 is the id the first test reads the posted notification back under from the shadow
     * NotificationManager.
     */
    private static Bundle bundle(int backend, String articleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("push_id", 7);
        bundle.putString("title", "Election results");
        bundle.putString("text", "Read the latest");
        bundle.putString("url", "https://news.example.com/" + articleId);
        bundle.putInt("news_backend", backend);
        bundle.putString("news_article_id", articleId);
        return bundle;
    }

    /**
     * Runs the discard check for its side effect and returns the recorded reason, which is null
     * when the push passes.
     */
    private static DiscardReason reasonOf(PushNotification push) {
        push.checkDiscard();
        return push.discardReason;
    }

    private ArticlePushNotification push(String articleId) {
        return new ArticlePushNotification(context, bundle(NewsBackend.NewsFeed.id, articleId), NotificationSource.Remote,
                history);
    }

    /** A push from its bundle shows with its icon; saved and restored, it is then seen already. */
    @Test
    public void showsThenRestoredIsAlreadyShown() throws IOException {
        ArticlePushNotification push = push("a1");
        // The bitmap is set directly so show has an icon to use, which is why the default icon is
        // gone in the built view.
        push.iconState.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertTrue(push.show());
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(7);
        View view = shown.contentView.apply(context, new FrameLayout(context));
        assertEquals("Election results", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.default_icon).getVisibility());

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        push.writeTo(new DataOutputStream(saved));
        ArticlePushNotification restored = ArticlePushNotification.readFrom(context,
                new DataInputStream(new ByteArrayInputStream(saved.toByteArray())), history);
        assertEquals("https://news.example.com/a1", restored.url);
        // The restored push carries article a1, already in the shared history from the first show,
        // so show returns false and records ALREADY_SHOWN.
        assertFalse(restored.show());
        assertEquals(DiscardReason.ALREADY_SHOWN, restored.discardReason);
    }

    /** Without a fetched icon the default icon shows. */
    @Test
    public void defaultIconWithoutBitmap() {
        View view = push("a2").buildRemoteViews().apply(context, new FrameLayout(context));
        assertEquals(View.VISIBLE, view.findViewById(R.id.default_icon).getVisibility());
    }

    /** Each discard rule, in order: backend, news off, channel off, article already loaded. */
    @Test
    public void discardRules() {
        NewsSettings news = OperaApplication.from(context).getNewsSettings();
        news.setType(NewsBackend.None);
        assertEquals(DiscardReason.BACKEND_CHANGED, reasonOf(push("b1")));
        news.setType(NewsBackend.NewsFeed);
        news.setNewsEnabled(false);
        assertEquals(DiscardReason.NEWS_DISABLED, reasonOf(push("b1")));
        news.setNewsEnabled(true);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(false);
        assertEquals(DiscardReason.CHANNEL_DISABLED, reasonOf(push("b1")));
        shadowOf(manager).setNotificationsEnabled(true);
        OperaApplication.from(context).getArticleCache().put(new FeedItem("b2", "Loaded", null, "topnews"));
        assertEquals(DiscardReason.ARTICLE_PRESENT, reasonOf(push("b2")));
        assertNull(reasonOf(push("b3")));
    }

    /** The history keeps the last 50 ids: the oldest one shows again. */
    @Test
    public void historyKeepsFiftyIds() {
        // Ids c0 to c50 make 51 checks and none is discarded. The 51st pushes c0 out of a history
        // that keeps 50.
        for (int i = 0; i <= 50; i++) {
            assertFalse(push("c" + i).checkDiscard());
        }
        // c0 has been pushed out, so it passes again, while c50 is still among the kept ids and is
        // discarded.
        assertFalse(push("c0").checkDiscard());
        assertTrue(push("c50").checkDiscard());
    }

    /** A bundle without a usable backend makes no push; another version fails to read. */
    @Test
    public void badInputsThrow() throws IOException {
        try {
            // A backend of -1 matches no news backend, so the constructor throws
            // IllegalArgumentException instead of building a push.
            new ArticlePushNotification(context, bundle(-1, "d1"), NotificationSource.Remote, history);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(saved);
        // Hand-writes an int, three strings and an int 1. readNewsBundle does not accept this
        // record and throws IOException.
        out.writeInt(1);
        out.writeUTF("t");
        out.writeUTF("x");
        out.writeUTF("u");
        out.writeInt(1);
        try {
            NewsPushNotification.readNewsBundle(new DataInputStream(new ByteArrayInputStream(saved.toByteArray())));
            fail();
        } catch (IOException expected) {
        }
    }
}
