/*
 * Makes the cast chooser and controller dialogs.
 */
package unnamed;

public interface DialogFactory {
}
