/*
 * A source of feed items; observers connect to it through a Connection.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

public final class FeedSource {
    private FeedSource() {
    }

    /** Watches a feed source. */
    public interface Observer {
    }

    /** A connection to a feed source and the observers attached to it. */
    public static final class Connection {
        @NonNull
        public final ListenerRegistry<Observer> observers = new ListenerRegistry<>();
    }
}
