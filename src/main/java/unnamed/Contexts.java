/*
 * Finds the activity behind a context and the dialog host that shows dialogs over it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.opera.android.BrowserActivity;

public final class Contexts {
    private Contexts() {
    }

    @NonNull
    public static BrowserActivity getActivity(@NonNull Context context) {
        while (!(context instanceof BrowserActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BrowserActivity) context;
    }

    @NonNull
    public static DialogHost getDialogHost(@NonNull Context context) {
        return new DialogHost(getActivity(context));
    }
}
