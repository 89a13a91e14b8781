/*
 * A dialog's content, shown with the texts and buttons that a provider describes.
 */
package unnamed;

import android.app.Dialog;

import androidx.annotation.NonNull;

public interface DialogContent {
    @NonNull
    Dialog show(@NonNull NewVersionDialogProvider provider);
}
