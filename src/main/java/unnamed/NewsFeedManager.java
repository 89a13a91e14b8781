/*
 * The news feed's manager: refresh asks each registered feed source to reload.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.android.ListenerRegistry;

public final class NewsFeedManager {
    public interface FeedSource {
        void reload(boolean force);
    }

    @NonNull
    public final ListenerRegistry<FeedSource> sources = new ListenerRegistry<>();

    public void refresh(boolean force, @Nullable Runnable onDone) {
        for (FeedSource source : sources) {
            source.reload(force);
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
