/*
 * A dialog that builds itself; DialogHost shows it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public abstract class NavigableDialog {
    @NonNull
    public abstract AlertDialog.Builder build(@NonNull Context context);
}
