/*
 * A dialog waiting in a DialogQueue: the queue shows it when its turn comes, and it calls
 * finished on its queue once it is dismissed, so the next request can show.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class DialogRequest {
    /** Why a dialog went away. */
    public enum DismissReason {
        POSITIVE_BUTTON, NEGATIVE_BUTTON, CANCELLED
    }

    DialogQueue queue;

    /** Shows the dialog over activity. */
    protected abstract void show(@NonNull Activity activity);

    /** To be called once the dialog is gone. */
    protected final void finished() {
        if (queue != null) {
            queue.onFinished(this);
        }
    }
}
