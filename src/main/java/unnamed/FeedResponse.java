/*
 * The envelope of a feed reply: its request id, the server's experiments and the regions.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public class FeedResponse {
    @NonNull
    public final String requestId;
    public final Map<String, String> experiments;
    @NonNull
    public final FeedRegion[] regions;

    public FeedResponse(@NonNull String requestId, Map<String, String> experiments, @NonNull FeedRegion[] regions) {
        this.requestId = requestId;
        this.experiments = experiments;
        this.regions = regions;
    }
}
