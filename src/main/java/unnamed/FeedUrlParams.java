/*
 * What a feed URL is made of: the feed server's address (from the news settings), the endpoint
 * path and the news locale's country and language.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FeedUrlParams {
    @NonNull
    public final String serverUrl;
    @NonNull
    public final String path;
    @NonNull
    public final String country;
    @NonNull
    public final String language;

    public FeedUrlParams(@NonNull String serverUrl, @NonNull String path, @NonNull String country, @NonNull String language) {
        this.serverUrl = serverUrl;
        this.path = path;
        this.country = country;
        this.language = language;
    }
}
