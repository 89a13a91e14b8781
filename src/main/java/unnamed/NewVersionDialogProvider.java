/*
 * Describes the dialog that says a newer app version is needed: its content and its texts.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NewVersionDialogProvider {
    @NonNull
    DialogContent createDialog();

    @NonNull
    DialogButton getPositiveButton(@NonNull Context context);

    @Nullable
    DialogButton getNeutralButton(@NonNull Context context);

    @NonNull
    String getTitle(@NonNull Context context);

    @NonNull
    String getMessage(@NonNull Context context);
}
