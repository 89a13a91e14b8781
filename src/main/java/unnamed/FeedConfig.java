/*
 * The news feed's configuration: the categories it offers.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class FeedConfig {
    @NonNull
    public final List<FeedCategory> categories;

    public FeedConfig(@NonNull List<FeedCategory> categories) {
        this.categories = categories;
    }
}
