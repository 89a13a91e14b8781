/*
 * A category of the news feed (id, e.g. "top_news").
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FeedCategory {
    @NonNull
    public final String id;

    public FeedCategory(@NonNull String id) {
        this.id = id;
    }
}
