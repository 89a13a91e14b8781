/*
 * Short identity strings for objects in debug output.
 */
package unnamed;

public final class ObjectIds {
    /** The object's identity hash code in hex. */
    public static String of(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
