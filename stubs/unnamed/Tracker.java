/* Stand-in for the analytics SDK: it keeps the reported actions in memory. */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    @NonNull public final List<String> events = new ArrayList<>();

    public void reportAction(@NonNull String screen, int action) {
        events.add(screen + ":" + action);
    }
}
