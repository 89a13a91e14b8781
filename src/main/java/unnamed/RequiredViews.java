/*
 * The view lookup of the hand-written bindings: a missing view throws naming its id.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class RequiredViews {
    private RequiredViews() {
    }

    @NonNull
    public static <T extends View> T find(@NonNull View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
