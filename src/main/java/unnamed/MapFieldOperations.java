/*
 * Implements FieldOperations for map fields held as MapField, where a mutable flag marks whether
 * an instance may still change. Merging copies a frozen target before writing to it, and
 * makeImmutable freezes an instance in place.
 */
package unnamed;

import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldOperations implements FieldOperations {

    @Override
    public final void throwIfInvalid(Object obj) {
        MessageLite messageLite = (MessageLite) obj;
        throw new NoSuchMethodError();
    }

    @Override
    public final MapField asMap(Object obj) {
        return (MapField) obj;
    }

    @Override
    public final boolean isMutable(Object obj) {
        return ((MapField) obj).mutable;
    }

    @Override
    public final MapField toMutable(Object obj) {
        return (MapField) obj;
    }

    @Override
    public final MapField mergeFrom(Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapField source = (MapField) obj2;
        // An empty source leaves the target untouched and returns it as is, even when frozen.
        if (!source.isEmpty()) {
            // A frozen target is never written: it is replaced by a fresh MapField, or by a copy
            // when it holds entries, and the merge goes into that.
            if (!mapField.mutable) {
                if (mapField.isEmpty()) {
                    mapField = new MapField();
                } else {
                    mapField = new MapField(mapField);
                }
            }
            mapField.ensureMutable();
            if (!source.isEmpty()) {
                mapField.putAll(source);
            }
        }
        return mapField;
    }

    @Override
    public final MapField newEmpty() {
        MapField mapField;
        // Starts from the shared EMPTY map and copies it only if it holds entries, so the result
        // is always a new instance.
        Map map = MapField.EMPTY;
        if (map.isEmpty()) {
            mapField = new MapField();
        } else {
            mapField = new MapField(map);
        }
        return mapField;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((MapField) obj).mutable = false;
        return obj;
    }

    @Override
    public final void checkEntries(Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MessageLite messageLite = (MessageLite) obj2;
        if (!mapField.isEmpty()) {
            Iterator it = mapField.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw new NoSuchMethodError();
            }
        }
    }
}
