/*
 * Hands each value of a screen's state to its observer while the screen's view lives.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class FlowObserver {
    private FlowObserver() {
    }

    public static <T> void observe(@NonNull LiveData<T> state, @NonNull LifecycleOwner owner, @NonNull View view,
            Object unused, @NonNull Observer<T> observer) {
        state.observe(owner, observer);
    }
}
