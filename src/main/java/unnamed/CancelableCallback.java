/* Hands a result on to callback, unless callback was cleared (set to null) first. */
package unnamed;

import com.opera.api.Callback;

public final class CancelableCallback<T> implements Callback<T> {
    public Callback<T> callback;

    public CancelableCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
