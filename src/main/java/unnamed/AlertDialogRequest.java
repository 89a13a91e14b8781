/*
 * A queued AlertDialog: the subclass gives the button texts and fills the builder, and hears when
 * it is shown, of the positive button and of the dismissal with its reason.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public abstract class AlertDialogRequest extends DialogRequest {
    public final boolean cancelable;
    /**
     * Starts as CANCELLED, so a dismissal with no button click, such as the back key when
     * cancelable, reports that reason.
     */
    private DismissReason reason = DismissReason.CANCELLED;

    public AlertDialogRequest(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Read at show time, with the showing activity as the context.
     */
    @NonNull
    public abstract String getPositiveButtonText(@NonNull Context context);

    @NonNull
    public abstract String getNegativeButtonText(@NonNull Context context);

    public abstract void onCreateDialog(@NonNull AlertDialog.Builder builder);

    public void onShowDialog(@NonNull AlertDialog dialog) {
    }

    public void onPositiveButtonClicked(@NonNull AlertDialog dialog) {
    }

    public void onDismissDialog(@NonNull AlertDialog dialog, @NonNull DismissReason dismissReason) {
    }

    @Override
    protected void show(@NonNull Activity activity) {
        // cancelable is set before onCreateDialog, so the subclass may still change it on the
        // builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable);
        onCreateDialog(builder);
        // The two buttons are set on the created dialog after onCreateDialog, so they replace any
        // positive or negative button the subclass put on the builder.
        AlertDialog dialog = builder.create();
        // One listener serves both buttons. Any click that is not BUTTON_POSITIVE counts as
        // NEGATIVE_BUTTON.
        DialogInterface.OnClickListener buttons = (d, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The reason is recorded before the dialog dismisses itself after the click, so
                // the dismiss listener reports the button.
                reason = DismissReason.POSITIVE_BUTTON;
                onPositiveButtonClicked(dialog);
            } else {
                reason = DismissReason.NEGATIVE_BUTTON;
            }
        };
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getPositiveButtonText(activity), buttons);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getNegativeButtonText(activity), buttons);
        dialog.setOnShowListener(d -> onShowDialog(dialog));
        // On dismissal the subclass hears the reason first, and then finished() from DialogRequest
        // is called, in that order.
        dialog.setOnDismissListener(d -> {
            onDismissDialog(dialog, reason);
            finished();
        });
        dialog.show();
    }
}
