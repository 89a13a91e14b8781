/*
 * Gives a feed's id and its title as shown to the user.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class FeedTitleSource {
    @NonNull
    public abstract String getId();

    @NonNull
    public abstract String getTitle();

    public abstract void release();
}
