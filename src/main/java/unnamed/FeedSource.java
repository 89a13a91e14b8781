/*
 * A source of feed items; observers connect to it through a Connection.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

public final class FeedSource {
    private FeedSource() {
    }

    public interface Observer {
    }

    public static final class Connection {
        @NonNull
        public final ListenerRegistry<Observer> observers = new ListenerRegistry<>();
    }
}
