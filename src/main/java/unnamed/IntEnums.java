/* Enum values stored as ints: value n stands for the constant of ordinal n - 1. */
package unnamed;

public final class IntEnums {
    private IntEnums() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
