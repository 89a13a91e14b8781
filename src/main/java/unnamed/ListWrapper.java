/*
 * A media list prepared for playback, in the order it plays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ListWrapper {
    public final List items;

    protected ListWrapper(List items) {
        this.items = new ArrayList(items);
    }
}
