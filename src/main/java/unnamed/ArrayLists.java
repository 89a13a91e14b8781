/*
 * ArrayList helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayLists {
    /** A new ArrayList holding the collection's elements in order. */
    public static ArrayList copyOf(Collection<?> collection) {
        return new ArrayList<>(collection);
    }
}
