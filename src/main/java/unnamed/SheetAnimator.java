/*
 * Animations of bottom sheets; the listener hears when the sheet is laid out and ready to animate.
 */
package unnamed;

public final class SheetAnimator {
    public interface Listener {
        void onReady();
    }
}
