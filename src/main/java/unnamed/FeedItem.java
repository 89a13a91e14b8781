/*
 * One item of the news feed: an article (id, title, url) of a source, or a carousel holding
 * articles as its children.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FeedItem {
    @NonNull
    public final String id;
    @NonNull
    public final String title;
    public final String url;
    @NonNull
    public final String source;
    @NonNull
    public final List<FeedItem> children = new ArrayList<>();

    public FeedItem(@NonNull String id, @NonNull String title, String url, @NonNull String source) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.source = source;
    }
}
