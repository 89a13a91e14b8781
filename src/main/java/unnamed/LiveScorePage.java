/*
 * The live scores page; it shows its messages as snackbars over its view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class LiveScorePage {
    public final View view;
    public Snackbar snackbar;

    public LiveScorePage(View view) {
        this.view = view;
    }

    public void show(SnackbarMessage message) {
        snackbar = Snackbar.make(view, message.stringRes, message.durationMs);
        snackbar.show();
    }
}
