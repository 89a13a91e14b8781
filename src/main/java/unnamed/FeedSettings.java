/*
 * The feed's request settings: the cache controller's params, which key the cached replies
 * (primary: what the content depends on; extra: what only tunes it).
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class FeedSettings {
    public static final class CacheController {
        @NonNull
        public final Map<String, String> primaryParams = new HashMap<>();
        @NonNull
        public final Map<String, String> extraParams = new HashMap<>();
    }

    @NonNull
    public final CacheController cacheController = new CacheController();
}
