/*
 * Builds a confirmation dialog request with a given title, a given positive button text and a
 * cancel negative button, enqueued through the context's dialog queue service. confirmed starts
 * false and only a positive click sets it; on dismissal, for any reason, the callback receives it,
 * so cancelling or dismissing otherwise reports false.
 */
package com.opera.android.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;

import unnamed.AlertDialogRequest;
import unnamed.DialogQueue;
import unnamed.DialogRequest;

/** Generic confirmation dialog, e.g. "Are you sure?" */
public final class ConfirmDialog extends AlertDialogRequest {

    public interface ResultCallback {
        void onResult(boolean isConfirmed);
    }

    @NonNull public final String title;
    @NonNull public final String positiveText;
    @NonNull public final ResultCallback callback;
    public boolean confirmed;

    public ConfirmDialog(
            @NonNull String title, @NonNull String positiveText, @NonNull ResultCallback callback) {
        super(false);
        this.title = title;
        this.positiveText = positiveText;
        this.callback = callback;
        confirmed = false;
    }

    /** Shows the confirmation dialog through the dialog queue service. */
    @NonNull
    public static void showInQueue(
            @NonNull Context context,
            @NonNull String title,
            @NonNull String positiveText,
            @NonNull ResultCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(title, positiveText, callback);
        DialogQueue queueService =
                (DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
        queueService.enqueue(dialog);
    }

    @Override
    @NonNull
    public final String getNegativeButtonText(@NonNull Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    @NonNull
    public final String getPositiveButtonText(@NonNull Context context) {
        return positiveText;
    }

    @Override
    public final void onCreateDialog(@NonNull AlertDialog.Builder builder) {
        // Only the title is applied to the builder here; the button texts come from the two
        // overrides.
        builder.setTitle(title);
    }

    @Override
    public final void onDismissDialog(@NonNull AlertDialog dialog, @NonNull DialogRequest.DismissReason dismissReason) {
        // Runs once per dismissal and is the only place the callback is invoked.
        callback.onResult(confirmed);
    }

    @Override
    public final void onPositiveButtonClicked(@NonNull AlertDialog dialog) {
        confirmed = true;
    }
}
