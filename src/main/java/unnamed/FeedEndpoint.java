/*
 * Base of the news feed's endpoints: builds a request URI from the feed server address and the
 * URL params (path, country, language), and names the feed's source.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

public abstract class FeedEndpoint {
    @NonNull
    public final Context context;
    @NonNull
    public final FeedUrlParams urlParams;
    @NonNull
    public final FeedUrlParams sourceParams;
    @NonNull
    public final String source;

    public FeedEndpoint(@NonNull Context context, @NonNull FeedUrlParams urlParams, @NonNull FeedUrlParams sourceParams) {
        this.context = context.getApplicationContext();
        this.urlParams = urlParams;
        this.sourceParams = sourceParams;
        this.source = sourceParams.path;
    }

    @NonNull
    public Uri.Builder newUriBuilder() {
        return Uri.parse(urlParams.serverUrl).buildUpon()
                .appendEncodedPath(urlParams.path)
                .appendQueryParameter("country", urlParams.country)
                .appendQueryParameter("language", urlParams.language);
    }
}
