/*
 * How a sheet, card or bubble went away: the user acted on it, or it was cancelled.
 */
package unnamed;

public final class SheetEvents {
    private SheetEvents() {
    }

    public enum SheetCallback {
        USER_INTERACTION,
        CANCELLED
    }
}
