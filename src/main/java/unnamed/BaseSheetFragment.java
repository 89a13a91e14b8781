/*
 * Base of the app's sheets: a dialog fragment whose subclass picks the dialog in onCreateDialog.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public abstract class BaseSheetFragment extends DialogFragment {
    public BaseSheetFragment() {
    }
}
