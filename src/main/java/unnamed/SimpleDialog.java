/*
 * Base of the app's simple alert dialogs: the subclass fills the builder, names the two buttons,
 * and hears when the dialog is shown and when its positive button is clicked.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public abstract class SimpleDialog {
    /** Whether a tap outside or back cancels the dialog. */
    public final boolean cancelable;

    protected SimpleDialog(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public abstract void onCreateDialog(@NonNull AlertDialog.Builder builder);

    public void onShowDialog(@NonNull AlertDialog dialog) {
    }

    public abstract String getPositiveButtonText(@NonNull Context context);

    public abstract String getNegativeButtonText(@NonNull Context context);

    public void onPositiveButtonClicked(@NonNull AlertDialog dialog) {
    }

    /** Builds and shows the dialog in the given activity context. */
    @NonNull
    public AlertDialog show(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        onCreateDialog(builder);
        builder.setPositiveButton(getPositiveButtonText(context), null);
        builder.setNegativeButton(getNegativeButtonText(context), null);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            onShowDialog(dialog);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                onPositiveButtonClicked(dialog);
                dialog.dismiss();
            });
        });
        dialog.show();
        return dialog;
    }
}
