/*
 * A feed's cache of its last replies, kept in SharedPreferences under the feed's source and
 * locale plus the request's cache options.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class FeedCache {
    @NonNull
    public final SharedPreferences prefs;
    @NonNull
    public final String prefix;

    public FeedCache(@NonNull Context context, @NonNull FeedUrlParams params, @NonNull FeedLocale locale) {
        prefs = context.getSharedPreferences("feed_cache", Context.MODE_PRIVATE);
        prefix = params.path + "|" + locale + "|";
    }

    public void put(CacheOptions options, @NonNull String json) {
        prefs.edit().putString(prefix + (options == null ? "" : options.key()), json).apply();
    }

    public String get(CacheOptions options) {
        return prefs.getString(prefix + (options == null ? "" : options.key()), null);
    }
}
