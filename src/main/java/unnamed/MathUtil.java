/*
 * Arithmetic helpers.
 */
package unnamed;

public final class MathUtil {
    /** The value kept within min..max. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
