/*
 * The print dialog; DIALOG_FLAGS are its default flags.
 */
package unnamed;

public final class PrintDialog {
    public static final int DIALOG_FLAGS = 0;
}
