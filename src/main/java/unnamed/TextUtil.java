/*
 * Text comparison helpers.
 */
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /**
     * Two nulls are equal, and a single null never equals text. Trimming happens before the case
     * rule, so " A" equals "a" when both flags are set.
     */
    public static boolean sameText(String a, String b, boolean ignoreCase, boolean trim) {
        if (a == null || b == null) {
            return a == b;
        }
        if (trim) {
            a = a.trim();
            b = b.trim();
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
