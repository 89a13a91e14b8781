/*
 * Stand-in for the analytics SDK's crash shield (minified name): a class that threw an error is
 * marked and skipped from then on.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class a62 {
    private static final Set<Class<?>> crashing = new HashSet<>();

    private a62() {
    }

    /** Whether the class has crashed before. */
    public static synchronized boolean b(Class<?> type) {
        return crashing.contains(type);
    }

    /** Marks the class as crashing. */
    public static synchronized void a(Class<?> type, Throwable error) {
        crashing.add(type);
    }
}
