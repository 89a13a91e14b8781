/*
 * Arithmetic helpers.
 */
package unnamed;

public final class MathUtil {
    public static long clamp(long value, long min, long max) {
        // clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; if min > max, min is returned.
        return Math.max(min, Math.min(value, max));
    }
}
