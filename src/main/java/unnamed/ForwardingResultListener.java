/* Hands a fragment result on to a ResultCallback. */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

public final class ForwardingResultListener implements FragmentResultListener {
    @NonNull public final ResultListenerHolder holder;
    @NonNull public final ResultCallback callback;

    public ForwardingResultListener(@NonNull ResultListenerHolder holder, @NonNull ResultCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * The request key is dropped and only the bundle is passed on, so the callback cannot tell
     * which request answered.
     */
    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        callback.onFragmentResult(result);
    }
}
