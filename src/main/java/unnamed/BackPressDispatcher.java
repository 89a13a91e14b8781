/*
 * The activity's back-press handlers: while any listener is registered, back goes to the last one
 * registered, with the activity's fragment manager.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class BackPressDispatcher {
    public interface Listener {
        void handleBack(@NonNull FragmentManager fragmentManager);
    }

    private final List<Listener> listeners = new ArrayList<>();
    @NonNull private final FragmentActivity activity;
    private OnBackPressedCallback callback;

    public BackPressDispatcher(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
        if (callback == null) {
            // Added now, so it goes ahead of the callbacks (the fragment manager's) added before.
            callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    listeners.get(listeners.size() - 1).handleBack(activity.getSupportFragmentManager());
                }
            };
            activity.getOnBackPressedDispatcher().addCallback(activity, callback);
        }
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && callback != null) {
            callback.remove();
            callback = null;
        }
    }
}
