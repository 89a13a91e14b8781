/*
 * The activity's dialog queue (service "com.opera.android.ui.DIALOG_QUEUE_SERVICE"): requests are
 * shown one at a time, in the order they were enqueued.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

public final class DialogQueue {
    public static final String SERVICE = "com.opera.android.ui.DIALOG_QUEUE_SERVICE";

    @NonNull
    private final Activity activity;
    /**
     * Requests not yet shown, oldest first; showing holds the one on screen, or null when none is.
     */
    private final ArrayDeque<DialogRequest> waiting = new ArrayDeque<>();
    private DialogRequest showing;

    public DialogQueue(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void enqueue(@NonNull DialogRequest request) {
        // The request learns its queue here, so that its finished() call can reach onFinished.
        request.queue = this;
        waiting.add(request);
        showNext();
    }

    /**
     * Only the request now showing advances the queue; a finish from any other request is ignored.
     */
    void onFinished(@NonNull DialogRequest request) {
        if (showing == request) {
            showing = null;
            showNext();
        }
    }

    private void showNext() {
        // Shows nothing while a dialog is up, when nothing waits, or while the activity is
        // finishing; in that last case the waiting requests stay queued.
        if (showing != null || waiting.isEmpty() || activity.isFinishing()) {
            return;
        }
        showing = waiting.poll();
        showing.show(activity);
    }
}
