/*
 * A dialog button: its label and what a click does (nothing but closing when the listener is null).
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogButton {
    @NonNull public final String label;
    @Nullable public final View.OnClickListener listener;

    public DialogButton(@NonNull String label, @Nullable View.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
