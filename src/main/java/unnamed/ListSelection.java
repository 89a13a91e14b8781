/*
 * The selected rows of a list (by id), with observers told of each change.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

public final class ListSelection {
    public interface Observer {
        void onSelectionChanged();
    }

    /**
     * Keeps ids in the order they were selected; duplicates cannot occur because toggle adds an id
     * only when removing it failed.
     */
    public static final class Model {
        private final List<Long> ids = new ArrayList<>();

        @NonNull
        public List<Long> getSelectedIds() {
            // Returns a copy, so callers cannot change the selection without observers being told.
            return new ArrayList<>(ids);
        }

        public boolean isSelected(long id) {
            return ids.contains(id);
        }
    }

    @NonNull public final Model model = new Model();
    private final ListenerRegistry<Observer> observers = new ListenerRegistry<>();

    public void addObserver(@NonNull Observer observer) {
        observers.add(observer);
    }

    public void toggle(long id) {
        // The id is boxed to Long, so this calls remove(Object) and not remove(int index); true
        // means the id was selected and is now cleared, and false means it is added.
        if (!model.ids.remove(id)) {
            model.ids.add(id);
        }
        notifyObservers();
    }

    public void clear() {
        // Observers are notified even if the selection was already empty.
        model.ids.clear();
        notifyObservers();
    }

    private void notifyObservers() {
        for (Observer observer : observers) {
            observer.onSelectionChanged();
        }
    }
}
