/*
 * Shows the app's dialogs through a dialog host.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public final class Dialogs {
    private Dialogs() {
    }

    @NonNull
    public static AlertDialog show(@NonNull ConfirmDialog.Builder builder, @NonNull DialogHost host) {
        Context context = host.context;
        // Shown under the id "confirm" with no title. The message and both labels come from the
        // builder's string resources, the builder's actions become the button listeners, and there
        // is no neutral button. A later confirm replaces this one in the host's record.
        return host.show("confirm", null, context.getString(builder.messageRes),
                new DialogButton(context.getString(builder.positiveRes), builder.positiveAction),
                new DialogButton(context.getString(builder.negativeRes), builder.negativeAction), null);
    }
}
