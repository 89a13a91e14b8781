/*
 * The sheet whose events a SheetResult.Listener hears.
 */
package unnamed;

public class SheetEvents {
    /** Why a sheet or dialog closed. */
    public enum SheetCallback {
        USER_INTERACTION,
        CANCELLED
    }
}
