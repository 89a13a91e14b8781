/*
 * Looks up the news articles the app already has.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class NewsArticles {
    private NewsArticles() {
    }

    /** The article with this id in the cache, or null. */
    public static Object find(@NonNull Context context, @NonNull String articleId, @NonNull ArticleCache cache) {
        return cache.get(articleId);
    }
}
