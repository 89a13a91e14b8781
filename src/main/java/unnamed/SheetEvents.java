/*
 * The sheet whose events a SheetResult.Listener hears, and how a sheet, card or bubble went away
 * (SheetCallback): the user acted on it, or it was cancelled.
 */
package unnamed;

public class SheetEvents {
    public enum SheetCallback {
        USER_INTERACTION,
        CANCELLED
    }
}
