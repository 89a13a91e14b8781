/*
 * A value whose observers hear of each change.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

public final class ObservableValue<T> {
    public interface Observer<T> {
        void onChanged(T value);
    }

    public T value;
    @NonNull
    public final ListenerRegistry<Observer<T>> observers = new ListenerRegistry<>();

    public ObservableValue(T value) {
        this.value = value;
    }

    public void set(T newValue) {
        // Stores the value, then calls every observer synchronously, even when the value is
        // unchanged; assigning the public field directly notifies no one.
        value = newValue;
        for (Observer<T> observer : observers) {
            observer.onChanged(newValue);
        }
    }
}
