/* Looks up a view that must exist; a missing one throws naming its id. */
package unnamed;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class Views {
    private Views() {
    }

    @NonNull
    public static <T extends View> T require(@NonNull View root, @IdRes int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
