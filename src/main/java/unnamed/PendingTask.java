/*
 * Work that ends later with a result or a failure. Listeners added after the end hear of it at
 * once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single outcome: whichever of setResult or setFailure runs first ends the task, and later
 * calls are ignored. Listeners added before the end are queued and told when it comes; those added
 * after are called at once, and only the kind that matches the outcome.
 */
public final class PendingTask {
    public interface DoneListener {
        void onDone(Object result);
    }

    public interface FailListener {
        void onFailed(Exception failure);
    }

    private final List<DoneListener> doneListeners = new ArrayList<>();
    private final List<FailListener> failListeners = new ArrayList<>();
    /**
     * whenDone and whenFailed tell the outcomes apart only by whether failure is null, so
     * setFailure(null) is seen later as a success with a null result.
     */
    private boolean ended;
    private Object result;
    private Exception failure;

    public PendingTask whenDone(DoneListener listener) {
        if (!ended) {
            doneListeners.add(listener);
        } else if (failure == null) {
            listener.onDone(result);
        }
        // Returns this so calls can be chained.
        return this;
    }

    public PendingTask whenFailed(FailListener listener) {
        if (!ended) {
            failListeners.add(listener);
        } else if (failure != null) {
            listener.onFailed(failure);
        }
        return this;
    }

    public void setResult(Object result) {
        if (ended) {
            return;
        }
        // ended is set before the listeners run, so a listener that calls a setter again is
        // ignored, and one that calls whenDone is answered at once rather than added to the list
        // being iterated.
        ended = true;
        this.result = result;
        for (DoneListener listener : doneListeners) {
            listener.onDone(result);
        }
    }

    public void setFailure(Exception failure) {
        if (ended) {
            return;
        }
        ended = true;
        this.failure = failure;
        for (FailListener listener : failListeners) {
            listener.onFailed(failure);
        }
    }
}
