/*
 * How a feed reply is filed in the feed cache: under the locale (null: shared by all locales) and
 * the cache controller's params.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.TreeMap;

public final class CacheOptions {
    public final FeedLocale locale;
    @NonNull
    public final HashMap<String, String> primaryParams;
    @NonNull
    public final HashMap<String, String> extraParams;

    public CacheOptions(FeedLocale locale, @NonNull HashMap<String, String> primaryParams,
            @NonNull HashMap<String, String> extraParams) {
        this.locale = locale;
        this.primaryParams = primaryParams;
        this.extraParams = extraParams;
    }

    @NonNull
    public String key() {
        return locale + "|" + new TreeMap<>(primaryParams) + "|" + new TreeMap<>(extraParams);
    }
}
