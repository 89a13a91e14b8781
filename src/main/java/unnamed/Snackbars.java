/* Makes snackbars: a text for durationMs, with an optional action. */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

/**
 * A static factory that cannot be instantiated; it returns the snackbar as a SnackbarHandle and
 * does not show it.
 */
public final class Snackbars {
    private Snackbars() {
    }

    @NonNull
    public static SnackbarHandle make(@NonNull View view, @NonNull String text, int durationMs,
            String actionText, View.OnClickListener action) {
        // LENGTH_SHORT is only a placeholder that setDuration replaces, so durationMs decides the
        // length; for example, 4000 shows for four seconds.
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT).setDuration(durationMs);
        // The action is added only when both its text and its listener are non-null; with either
        // one missing, the snackbar has no action.
        if (actionText != null && action != null) {
            snackbar.setAction(actionText, action);
        }
        return new SnackbarHandle(snackbar);
    }
}
