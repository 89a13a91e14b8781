/*
 * ArrayList helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies any collection into a new, mutable ArrayList.
 */
public final class ArrayLists {
    public static ArrayList copyOf(Collection<?> collection) {
        return new ArrayList<>(collection);
    }
}
