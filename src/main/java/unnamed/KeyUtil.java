/*
 * Short Bundle keys made from field numbers.
 */
package unnamed;

public final class KeyUtil {
    public static String intToKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}
