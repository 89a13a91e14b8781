/*
 * A media list played in its own order.
 */
package unnamed;

import java.util.List;

public final class PlainList extends ListWrapper {
    public PlainList(List items) {
        super(items);
    }
}
