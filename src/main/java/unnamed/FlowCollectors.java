/*
 * Hands each value of a screen's state to an observer while the view's lifecycle is active.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static <T> void collect(@NonNull LiveData<T> state, @NonNull LifecycleOwner owner,
            @NonNull View root, @Nullable Object unused, @NonNull Observer<T> observer) {
        state.observe(owner, observer);
    }
}
