/*
 * A message for a snackbar: its string resource and how long it shows, in milliseconds.
 */
package unnamed;

public final class SnackbarMessage {
    public final int stringRes;
    public final int durationMs;

    public SnackbarMessage(int stringRes, int durationMs) {
        this.stringRes = stringRes;
        this.durationMs = durationMs;
    }
}
