/*
 * The articles the app has loaded from the news feed, by article id.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ArticleCache {
    private final Map<String, FeedItem> articles = new HashMap<>();

    public void put(@NonNull FeedItem article) {
        articles.put(article.id, article);
    }

    public FeedItem get(@NonNull String id) {
        return articles.get(id);
    }
}
