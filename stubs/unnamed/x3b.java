/*
 * Stand-in for the analytics SDK's suggested-events click listener (minified name): e is the
 * activity name; a.c logs a predicted event (kept in loggedEvents here, nothing is sent).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class x3b {
    public final String e;

    public x3b(String activityName) {
        this.e = activityName;
    }

    public static final class a {
        public static final List<String> loggedEvents = new ArrayList<>();

        private a() {
        }

        /** Logs the predicted event of a button click. */
        public static synchronized void c(String event, String buttonText, float[] dense) {
            loggedEvents.add(event);
        }
    }
}
