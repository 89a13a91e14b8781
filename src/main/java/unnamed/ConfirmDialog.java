/*
 * A confirmation: an optional title (0 for none), a message, a confirming button that runs the
 * listener, and Cancel. Its Builder describes one that a dialog host (Dialogs) shows.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;

/**
 * Holds resource ids only and turns them into a new AlertDialog builder on each build call, so one
 * description can be built for different contexts.
 */
public final class ConfirmDialog extends NavigableDialog {
    public final int titleRes;
    public final int messageRes;
    public final int buttonRes;
    @NonNull
    public final DialogInterface.OnClickListener listener;
    /**
     * When false, back presses and taps outside do not dismiss the dialog; only its buttons do.
     */
    public final boolean cancelable;

    public ConfirmDialog(int titleRes, int messageRes, int buttonRes, @NonNull DialogInterface.OnClickListener listener,
            boolean cancelable) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @NonNull
    @Override
    public AlertDialog.Builder build(@NonNull Context context) {
        // Cancel gets no listener, so the listener given here hears only the confirming button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, listener)
                .setNegativeButton(R.string.cancel_button, null)
                .setCancelable(cancelable);
        // 0 is never a valid resource id, which is why it stands for no title.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        return builder;
    }

    /**
     * Only records a message and two buttons, each a text and an optional View click action, for a
     * dialog host to read; it builds nothing itself.
     */
    public static final class Builder {
        public int messageRes;
        public int positiveRes;
        @Nullable public View.OnClickListener positiveAction;
        public int negativeRes;
        @Nullable public View.OnClickListener negativeAction;

        public void setMessage(int messageRes) {
            this.messageRes = messageRes;
        }

        /**
         * Setting a button again replaces both its text and its action.
         */
        public void setPositiveButton(int textRes, @Nullable View.OnClickListener action) {
            positiveRes = textRes;
            positiveAction = action;
        }

        public void setNegativeButton(int textRes, @Nullable View.OnClickListener action) {
            negativeRes = textRes;
            negativeAction = action;
        }
    }
}
