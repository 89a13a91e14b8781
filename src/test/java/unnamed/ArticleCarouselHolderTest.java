/*
 * Tests ArticleCarouselHolder bound to carousel FeedItems and inflated from feed_article_carousel.
 * Each holder shares one NewsFeedBackend and one FeedSource.Connection, and reports scrolls into
 * an AtomicInteger. It is given Runnable::run, which runs any handed work at once on the calling
 * thread. The tests check four things: the "more" button follows the backend's feed config, a
 * scroll away is reported once per bind, destroy removes its observers from the connection, and a
 * missing view is named in the constructor's failure.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.*;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ArticleCarouselHolderTest {
    /**
     * Wraps the application in AppTheme so that themed attributes in the inflated layout resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final NewsFeedBackend backend = new NewsFeedBackend();
    private final FeedSource.Connection connection = new FeedSource.Connection();
    private final AtomicInteger scrolls = new AtomicInteger();

    private ArticleCarouselHolder holder(View view) {
        return new ArticleCarouselHolder(view, new RecyclerView.RecycledViewPool(), backend, new ImageKit(), connection,
                scrolls::incrementAndGet, Runnable::run, new ObservableValue<>(true));
    }

    /**
     * Builds a parent item "c" with count children, "a0" up to "a" plus (count - 1). All of them
     * use category topnews.
     */
    private static FeedItem carousel(int count) {
        FeedItem carousel = new FeedItem("c", "Top news", null, "topnews");
        for (int i = 0; i < count; i++) {
            carousel.children.add(new FeedItem("a" + i, "Article " + i, null, "topnews"));
        }
        return carousel;
    }

    /**
     * Sets the width to exactly 1080 and the height to at most 800, then lays out at the measured
     * height. This lets the horizontal list create item views and scroll.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Header with "more" only while the config has top news; a scroll away is reported once per bind. */
    @Test
    public void headerMoreButtonAndScrollReport() {
        View view = LayoutInflater.from(context).inflate(R.layout.feed_article_carousel, null);
        ArticleCarouselHolder holder = holder(view);

        // Because the config lists top_news, the more button is visible. Clicking it sets the
        // backend's current category to top_news.
        backend.getFeedConfig().set(new FeedConfig(Arrays.asList(new FeedCategory("sports"), new FeedCategory("top_news"))));
        holder.bind(carousel(8));
        assertEquals(View.VISIBLE, holder.moreButton.getVisibility());
        holder.moreButton.performClick();
        assertEquals("top_news", backend.currentCategory.value);

        layout(view);
        RecyclerView list = holder.recyclerView;
        // An idle event before any scrolling reports nothing. After scrollBy(300) and a new
        // layout, two idle events count only once.
        holder.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, scrolls.get());
        list.scrollBy(300, 0);
        layout(view);
        holder.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        holder.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, scrolls.get());
        holder.unbind();
        // After unbind, the next idle event is counted again even though the list did not move.
        // This gives a total of 2.
        holder.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, scrolls.get());

        // A config without top_news hides the button when the holder is bound again.
        backend.getFeedConfig().set(new FeedConfig(Collections.singletonList(new FeedCategory("sports"))));
        holder.bind(carousel(2));
        assertEquals(View.GONE, holder.moreButton.getVisibility());
        holder.destroy();
        // After destroy, the connection has no observers left.
        assertTrue(!connection.observers.iterator().hasNext());
    }

    /** A layout without one of the views fails naming it. */
    @Test
    public void missingViewNamesItsId() {
        View view = LayoutInflater.from(context).inflate(R.layout.feed_article_carousel, null);
        // The more button is removed before the holder is built. The constructor must then throw a
        // NullPointerException whose message ends with that view's resource id name.
        View more = view.findViewById(R.id.feed_article_carousel_more_button);
        ((ViewGroup) more.getParent()).removeView(more);
        try {
            holder(view);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("id/feed_article_carousel_more_button"));
        }
    }
}
