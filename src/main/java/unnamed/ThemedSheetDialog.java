/*
 * A sheet dialog in a context themed for the page (e.g. the incognito theme).
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ThemedSheetDialog extends SheetDialog {
    public ThemedSheetDialog(@NonNull DialogFragment sheet, @NonNull Context themedContext) {
        super(sheet, themedContext);
    }
}
