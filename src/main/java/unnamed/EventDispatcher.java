/*
 * The app's event bus: post hands an event to every registered handler, in registration order.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

public final class EventDispatcher {
    public interface Handler {
        void onEvent(@NonNull Object event);
    }

    private static final ListenerRegistry<Handler> handlers = new ListenerRegistry<>();

    private EventDispatcher() {
    }

    public static void register(@NonNull Handler handler) {
        handlers.add(handler);
    }

    public static void unregister(@NonNull Handler handler) {
        handlers.remove(handler);
    }

    public static void post(@NonNull Object event) {
        for (Handler handler : handlers) {
            handler.onEvent(event);
        }
    }
}
