/*
 * Base of the app's dialog fragments: the subclass creates the dialog over the host's context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    @NonNull
    public abstract Dialog createDialog(@Nullable Bundle bundle);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    @NonNull
    public Context getHostContext() {
        return requireContext();
    }
}
