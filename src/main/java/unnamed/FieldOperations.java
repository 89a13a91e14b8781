/*
 * Operations a protobuf-lite message runtime performs on one kind of field value (map fields:
 * MapFieldOperations).
 */
package unnamed;

public interface FieldOperations {
    void throwIfInvalid(Object obj);

    Object asMap(Object obj);

    /** True while the value may still change. */
    boolean isMutable(Object obj);

    Object toMutable(Object obj);

    Object mergeFrom(Object obj, Object obj2);

    Object newEmpty();

    Object makeImmutable(Object obj);

    void checkEntries(Object obj, Object obj2);
}
