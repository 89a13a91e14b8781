/*
 * Mapping functions for list items; the code picks the mapping (5: a string to its ListEntry).
 */
package unnamed;

import java.util.function.Function;

public final class EntryMappers implements Function<Object, Object> {
    public final int code;

    public EntryMappers(int code) {
        this.code = code;
    }

    @Override
    public Object apply(Object value) {
        switch (code) {
            case 5:
                return new ListEntry((String) value);
            default:
                throw new IllegalStateException("Unknown mapper " + code);
        }
    }
}
