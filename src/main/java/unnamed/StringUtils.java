/* String helpers. */
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null stays null rather than becoming the text "null".
     */
    public static String toStringOrNull(CharSequence text) {
        return text == null ? null : text.toString();
    }
}
