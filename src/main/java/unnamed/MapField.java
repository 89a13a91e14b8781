/*
 * Map value of a protobuf-lite map field: a LinkedHashMap that can be frozen; writes to a frozen
 * map throw UnsupportedOperationException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapField extends LinkedHashMap {
    public static final Map EMPTY = new MapField();

    public boolean mutable = true;

    public MapField() {
    }

    public MapField(Map map) {
        super(map);
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
