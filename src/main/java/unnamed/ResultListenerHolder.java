/* Holds what a screen's fragment-result listener needs: its manager and lifecycle owner. */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public final class ResultListenerHolder {
    @NonNull public final LifecycleOwner lifecycleOwner;
    public FragmentManager fragmentManager;

    public ResultListenerHolder(@NonNull Fragment fragment) {
        this.lifecycleOwner = fragment;
    }
}
