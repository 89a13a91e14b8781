/*
 * A user interface action: close.
 */
package unnamed;

public interface UiAction {
    void onClose();
}
