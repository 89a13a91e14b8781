/*
 * Inflates layouts with the inflater of a view's context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    @NonNull
    public static View inflate(@NonNull View context, int layoutRes, ViewGroup root, boolean attach) {
        // The inflater is taken from the view's context, so the inflated views use that context's
        // theme; when attach is true and root is non-null, root is returned instead of the new
        // view.
        return LayoutInflater.from(context.getContext()).inflate(layoutRes, root, attach);
    }
}
