/* A snackbar ready to show. */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

/**
 * Wraps a Material Snackbar so callers can hold it and show it later through show.
 */
public final class SnackbarHandle {
    @NonNull public final Snackbar snackbar;

    public SnackbarHandle(@NonNull Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        snackbar.show();
    }
}
