/*
 * A media list played in shuffled order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ShuffledList extends ListWrapper {
    public ShuffledList(List items) {
        super(items);
        Collections.shuffle(this.items);
    }
}
