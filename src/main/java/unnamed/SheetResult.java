/*
 * Result of a bottom sheet; the listener hears how the sheet closed, with its result string or
 * null when it closed without one.
 */
package unnamed;

public final class SheetResult {
    public interface Listener {
        void onSheetClosed(SheetEvents events, String result);
    }
}
