/*
 * Stand-in for the analytics SDK's prediction history (minified name): the last prediction of
 * each view path.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class pn7 {
    public static final Map<String, String> history = new HashMap<>();

    private pn7() {
    }

    public static synchronized void a(String pathId, String prediction) {
        history.put(pathId, prediction);
    }
}
