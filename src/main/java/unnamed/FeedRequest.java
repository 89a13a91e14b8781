/*
 * A feed's request: its URL, the feed it is for and its cache options; a cacheable request's
 * reply is kept in the feed's cache and served from it when the server cannot be reached.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FeedRequest extends JsonRequest {
    @NonNull
    public final BaseRequestFeed feed;
    public final CacheOptions cacheOptions;
    public boolean cacheable;

    public FeedRequest(@NonNull BaseRequestFeed feed, @NonNull String url, CacheOptions cacheOptions) {
        super(url);
        this.feed = feed;
        this.cacheOptions = cacheOptions;
    }
}
