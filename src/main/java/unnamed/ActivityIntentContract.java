/*
 * Defines how an input becomes a launch Intent and how a returned Intent plus result code become
 * an output.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityIntentContract<I, O> {
    @NotNull
    public abstract Intent createIntent(Object input);

    /**
     * This default gives no immediate result; subclasses override it to return a ResultHolder.
     */
    public ResultHolder getImmediateResult(@NotNull ComponentActivity componentActivity, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    public static final class ResultHolder<T> {
        public final T value;

        public ResultHolder(T value) {
            this.value = value;
        }
    }

}
