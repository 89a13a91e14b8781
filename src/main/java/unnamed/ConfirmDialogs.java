/*
 * Confirmation dialogs: an optional title, a message and a confirming button beside Cancel. The
 * listener hears only a confirmation. ConfirmDialog builds them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public final class ConfirmDialogs {
    public interface Listener {
        void onConfirmed();
    }

    private ConfirmDialogs() {
    }

    @NonNull
    public static PendingDialog show(@NonNull Context context, int titleRes, int messageRes, int buttonRes,
            @NonNull Listener listener) {
        AlertDialog dialog = new ConfirmDialog(titleRes, messageRes, buttonRes, (d, which) -> listener.onConfirmed(), true)
                .build(context).show();
        return reason -> dialog.dismiss();
    }
}
