/*
 * The authentication dialog: a title over the given content layout, with Unlock and Cancel. It
 * tells its listener when it starts and when it is gone, and calls onSuccess when the user unlocks.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;

public abstract class AuthDialogBase {
    public interface Listener {
        void onStarted();

        void onFinished();
    }

    @NonNull
    public final AlertDialog dialog;

    public AuthDialogBase(@NonNull Context context, int titleRes, int contentLayout, @NonNull Listener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setView(contentLayout)
                .setPositiveButton(R.string.auth_unlock_button, (d, which) -> onSuccess())
                .setNegativeButton(R.string.cancel_button, null)
                .create();
        dialog.setOnShowListener(d -> listener.onStarted());
        dialog.setOnDismissListener(d -> listener.onFinished());
    }

    public void show() {
        dialog.show();
    }

    public abstract void onSuccess();
}
