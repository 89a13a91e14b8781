/*
 * The shared empty list of child entries.
 */
package unnamed;

import java.util.AbstractList;

public final class EmptyItemList extends AbstractList<ChildEntry> {
    /**
     * A single instance that holds no state; AbstractList makes it unmodifiable, so adding throws
     * UnsupportedOperationException.
     */
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public ChildEntry get(int index) {
        // Every index fails, since size is always 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
