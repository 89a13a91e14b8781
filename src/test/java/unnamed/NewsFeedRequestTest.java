/*
 * Runs the app's news feed request against a local feed server that is started before each test
 * and stopped after it, with the news locale set to DE/de. The load helper turns the request's
 * listener callbacks into a return value by polling the main looper. A test therefore gets the
 * items on success or null on error. The tests cover fetching, parsing the reply envelope, falling
 * back to a cached reply once the server is gone, and the top-news title.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.opera.android.OperaApplication;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedRequestTest {
    private Context context;
    private FeedServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = FeedServer.start(context);
        // Set before each test so requests and cached replies use DE/de. The cache key DE-de-3 and
        // the German title below depend on this locale.
        OperaApplication.from(context).getNewsSettings().locale.set(new NewsLocale("DE", "de"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads the request; returns its items, or null when it failed. */
    static List<FeedItem> load(BaseRequestFeed request) throws InterruptedException {
        // Holds the item list on success or the failed feed itself on error. A non-null check
        // tells that some answer arrived, and instanceof tells which kind.
        AtomicReference<Object> result = new AtomicReference<>();
        request.load(new BaseRequestFeed.FeedListener() {
            @Override
            public void onSuccess(BaseRequestFeed feed, List<FeedItem> items) {
                result.set(items);
            }

            @Override
            public void onError(BaseRequestFeed feed) {
                result.set(feed);
            }
        });
        // Waits up to 500 rounds of 10 ms, about five seconds, running the main looper each round
        // so callbacks queued on it are delivered.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        if (result.get() == null) {
            fail("no answer");
        }
        return result.get() instanceof List ? (List<FeedItem>) result.get() : null;
    }

    /** The app's feed request fetches top news of the news locale from the feed server. */
    @Test
    public void fetchesItemsFromFeedServer() throws Exception {
        NewsFeedRequest request = NewsFeedRequest.create(context, 3);
        List<FeedItem> items = load(request);
        assertEquals(3, items.size());
        assertEquals("Top story 2 (de)", items.get(1).title);
        // The third item is the same instance the app's article cache returns for the key DE-de-3.
        assertSame(items.get(2), OperaApplication.from(context).getArticleCache().get("DE-de-3"));
    }

    /** The envelope: request id required, experiments kept as strings, regions parsed. */
    @Test
    public void parsesEnvelope() throws Exception {
        NewsFeedRequest request = NewsFeedRequest.create(context, 1);
        FeedResponse response = request.parseResponse(new JSONObject(
                "{\"request_id\":\"r1\",\"experiments\":{\"a\":1},\"regions\":[{\"id\":\"DE\",\"name\":\"Germany\"}]}"));
        assertEquals("r1", response.requestId);
        assertEquals("1", response.experiments.get("a"));
        assertEquals("Germany", response.regions[0].name);
        try {
            request.parseResponse(new JSONObject("{\"experiments\":{}}"));
            fail();
        } catch (JSONException expected) {
        }
    }

    /** Without the server the cached reply answers; without either the feed reports its error. */
    @Test
    public void unreachableServerFallsBackToCacheOrFails() throws Exception {
        assertEquals(2, load(NewsFeedRequest.create(context, 2)).size());
        // With the server stopped, an identical request still yields two items, served from the
        // reply cached by the first request.
        server.stop();
        assertEquals(2, load(NewsFeedRequest.create(context, 2)).size());
        // FR has no cached reply, so with no server the load reports an error and the helper
        // returns null.
        OperaApplication.from(context).getNewsSettings().locale.set(new NewsLocale("FR", "fr"));
        assertNull(load(NewsFeedRequest.create(context, 2)));
    }

    /** The top-news title follows the news type, in the news locale's language. */
    @Test
    public void topNewsTitleFollowsTypeAndLocale() {
        NewsSettings news = OperaApplication.from(context).getNewsSettings();
        TopNewsSource source = new TopNewsSource(context, news.locale);
        assertEquals("Für dich", source.getTitle());
        news.setType(NewsBackend.None);
        // With no news backend and the locale set to the device default, the title falls back to
        // the English default.
        news.locale.set(new NewsLocale(Locale.getDefault().getCountry(), Locale.getDefault().getLanguage()));
        assertEquals("Top stories", source.getTitle());
    }
}
