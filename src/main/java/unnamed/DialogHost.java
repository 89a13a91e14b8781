/*
 * Shows the app's alert dialogs over an activity and keeps the last one shown under each id.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public final class DialogHost {
    @NonNull public final Context context;
    /**
     * Keyed by dialog id. A later show with the same id replaces the stored dialog, and nothing in
     * this class removes an entry when a dialog closes.
     */
    @NonNull public final Map<String, AlertDialog> shown = new HashMap<>();

    public DialogHost(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public AlertDialog show(@NonNull String dialogId, @Nullable String title, @Nullable String message,
            @Nullable DialogButton positive, @Nullable DialogButton negative, @Nullable DialogButton neutral) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        // Only the buttons given are added; a null button leaves that slot out of the dialog.
        if (positive != null) {
            builder.setPositiveButton(positive.label, clicks(positive));
        }
        if (negative != null) {
            builder.setNegativeButton(negative.label, clicks(negative));
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral.label, clicks(neutral));
        }
        // builder.show() creates and shows the dialog at once, so it is already on screen when it
        // is recorded.
        AlertDialog dialog = builder.show();
        shown.put(dialogId, dialog);
        return dialog;
    }

    /**
     * Adapts a DialogButton's view listener to the dialog callback: the clicked button view is
     * fetched by its which code (positive, negative or neutral) and passed on. A null listener
     * makes the click do nothing here.
     */
    private static DialogInterface.OnClickListener clicks(@NonNull DialogButton button) {
        return (dialog, which) -> {
            if (button.listener != null) {
                View view = ((AlertDialog) dialog).getButton(which);
                button.listener.onClick(view);
            }
        };
    }

    @NonNull
    public AlertDialog show(@NonNull NavigableDialog dialog) {
        AlertDialog shownDialog = dialog.build(context).show();
        // Navigable dialogs are recorded under their class name, so two dialogs of the same class
        // share one entry and the later one replaces the earlier.
        shown.put(dialog.getClass().getName(), shownDialog);
        return shownDialog;
    }
}
