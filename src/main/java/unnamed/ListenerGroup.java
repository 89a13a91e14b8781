/*
 * A set of player listeners; an event sent to the group is handed to each listener in turn.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void sendEvent(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
