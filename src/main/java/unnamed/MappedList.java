/*
 * Read-only view of a list whose elements pass through a function when read.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public final class MappedList extends AbstractList<Object> {
    public final List<?> source;
    public final Function<Object, Object> function;

    public MappedList(List<?> source, Function<Object, Object> function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Object get(int index) {
        return function.apply(source.get(index));
    }

    @Override
    public int size() {
        return source.size();
    }
}
