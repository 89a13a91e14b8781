/*
 * The app's event bus: post hands an event to each registered Handler, and to each other
 * subscriber's @OnEvent methods whose parameter type accepts it, in registration order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A static event bus. Every subscriber lives in one list shared by the whole process, kept in
 * registration order.
 */
public class AppEvents {
    public interface Handler {
        void onEvent(@NonNull Object event);
    }

    /**
     * Holds no duplicates, because register checks contains first; equality here is whatever
     * equals the subscriber defines.
     */
    private static final List<Object> subscribers = new ArrayList<>();

    AppEvents() {
    }

    public static void register(@NonNull Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public static void unregister(@NonNull Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(@NonNull Object event) {
        // Works on a copy, so a handler may register or unregister during post without breaking
        // the loop.
        for (Object subscriber : new ArrayList<>(subscribers)) {
            // A Handler still has its @OnEvent methods scanned, so it can receive the same event
            // twice.
            if (subscriber instanceof Handler) {
                ((Handler) subscriber).onEvent(event);
            }
            for (Method method : subscriber.getClass().getMethods()) {
                // isInstance lets a parameter of a supertype match, so each matching method of a
                // subscriber runs.
                if (method.isAnnotationPresent(OnEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // The handler's own exception is rethrown wrapped, and the subscribers
                        // after it then miss the event.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
