/*
 * The app's news feed request: asks the feed server for count articles of the news locale and
 * turns the reply's "articles" into FeedItems, which also go to the app's article cache.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server reply is parsed in two steps: parseResponse keeps the articles array beside the base
 * envelope, and parseItems turns it into FeedItems.
 */
public final class NewsFeedRequest extends BaseRequestFeed {
    public static final class ArticlesResponse extends FeedResponse {
        @NonNull
        public final JSONArray articles;

        /**
         * Copies the base response's request id, experiments and regions so the subclass can stand
         * in for the base result.
         */
        ArticlesResponse(@NonNull FeedResponse envelope, @NonNull JSONArray articles) {
            super(envelope.requestId, envelope.experiments, envelope.regions);
            this.articles = articles;
        }
    }

    public final int count;

    public NewsFeedRequest(@NonNull Context context, @NonNull FeedNetwork.Loader loader, @NonNull FeedLocale locale,
            @NonNull FeedUrlParams params, FeedSettings settings, boolean useCache, int count) {
        super(context, loader, locale, params, settings, useCache, false, false);
        this.count = count;
    }

    @NonNull
    public static NewsFeedRequest create(@NonNull Context context, int count) {
        OperaApplication app = OperaApplication.from(context);
        NewsSettings news = app.getNewsSettings();
        NewsLocale locale = news.locale.current;
        FeedUrlParams params = new FeedUrlParams(news.getFeedServerUrl(), "topnews", locale.country, locale.language);
        return new NewsFeedRequest(context, app.getFeedLoader(), new FeedLocale(locale.country, locale.language),
                params, news.feedSettings, false, count);
    }

    @Override
    public void appendParams(@NonNull Uri.Builder uriBuilder) {
        // The article count is sent as the "count" query parameter.
        uriBuilder.appendQueryParameter("count", String.valueOf(count));
    }

    @NonNull
    @Override
    public FeedResponse parseResponse(@NonNull JSONObject object) throws JSONException {
        JSONArray articles = object.optJSONArray("articles");
        // A reply without "articles" gives an empty array, so parseItems returns an empty list
        // instead of throwing.
        return new ArticlesResponse(super.parseResponse(object), articles != null ? articles : new JSONArray());
    }

    @NonNull
    @Override
    public List<FeedItem> parseItems(@NonNull FeedResponse response, @NonNull String source) throws JSONException {
        // The cast requires the response to come from this class's parseResponse; any other
        // FeedResponse throws ClassCastException.
        JSONArray articles = ((ArticlesResponse) response).articles;
        ArticleCache cache = OperaApplication.from(context).getArticleCache();
        List<FeedItem> items = new ArrayList<>();
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.getJSONObject(i);
            // id and title are required, and a missing one throws JSONException for the whole
            // batch, though items already built stay in the cache; a missing url gives null.
            FeedItem item = new FeedItem(article.getString("id"), article.getString("title"),
                    article.optString("url", null), source);
            items.add(item);
            cache.put(item);
        }
        return items;
    }
}
