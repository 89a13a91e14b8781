/*
 * What a news push is checked against before it shows: the recent push ids and the app's article
 * cache.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;

import java.util.function.Supplier;

public final class NewsPushHistory {
    @NonNull
    public final Context appContext;
    @NonNull
    public final RecentPushStore recent;
    @NonNull
    public final Supplier<ArticleCache> articleCache;

    public NewsPushHistory(@NonNull Context context) {
        appContext = context.getApplicationContext();
        recent = new RecentPushStore(appContext);
        articleCache = () -> OperaApplication.from(appContext).getArticleCache();
    }
}
