/*
 * Short Bundle keys made from field numbers.
 */
package unnamed;

public final class KeyUtil {
    /** The number in base 36: 1 gives "1", 35 gives "z", 36 gives "10". */
    public static String intToKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}
