/*
 * Looks up the news articles the app already has.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class NewsArticles {
    private NewsArticles() {
    }

    public static Object find(@NonNull Context context, @NonNull String articleId, @NonNull ArticleCache cache) {
        return cache.get(articleId);
    }
}
