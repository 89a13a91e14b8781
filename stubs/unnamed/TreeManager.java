/*
 * Stand-in for the analytics SDK's view-tree manager: process hands a node of the indexed view
 * tree on for a session; here the processed keys are kept per session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TreeManager {
    public static final class Node {
        public final String key;

        public Node(String key) {
            this.key = key;
        }
    }

    public final List<String> processed = new ArrayList<>();

    public synchronized void process(String key, Session.Info sessionInfo, AppSettings appSettings) {
        processed.add(sessionInfo.id + ":" + key);
    }
}
