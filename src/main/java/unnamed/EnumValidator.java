/*
 * Checks an encoded enum value (the version of an AsnSequence: 0 = v1, 1 = v2) before it is used.
 */
package unnamed;

public final class EnumValidator {
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    public static void validate(int value) {
        if (value < MIN_VALUE || value > MAX_VALUE) {
            throw new IllegalStateException("Invalid enum value " + value);
        }
    }
}
