/*
 * Sends feed requests and reports their replies.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface FeedLoader {
    void enqueue(@NonNull FeedRequest request, @NonNull JsonCallback callback);
}
