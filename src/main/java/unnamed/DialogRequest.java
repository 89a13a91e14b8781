/*
 * A dialog waiting in a DialogQueue: the queue shows it when its turn comes, and it calls
 * finished on its queue once it is dismissed, so the next request can show.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class DialogRequest {
    public enum DismissReason {
        POSITIVE_BUTTON, NEGATIVE_BUTTON, CANCELLED
    }

    DialogQueue queue;

    protected abstract void show(@NonNull Activity activity);

    protected final void finished() {
        if (queue != null) {
            queue.onFinished(this);
        }
    }
}
