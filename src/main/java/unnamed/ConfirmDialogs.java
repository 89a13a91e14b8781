/*
 * Confirmation dialogs: an optional title, a message and a confirming button beside Cancel. The
 * listener hears only a confirmation.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;

public final class ConfirmDialogs {
    public interface Listener {
        void onConfirmed();
    }

    private ConfirmDialogs() {
    }

    @NonNull
    public static PendingDialog show(@NonNull Context context, int titleRes, int messageRes, int buttonRes,
            @NonNull Listener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, (dialog, which) -> listener.onConfirmed())
                .setNegativeButton(R.string.cancel_button, null);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        AlertDialog dialog = builder.show();
        return reason -> dialog.dismiss();
    }
}
