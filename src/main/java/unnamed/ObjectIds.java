/*
 * Short identity strings for objects in debug output.
 */
package unnamed;

public final class ObjectIds {
    public static String of(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
