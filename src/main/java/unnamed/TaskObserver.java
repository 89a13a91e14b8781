/*
 * Hears how a PendingTask ended: its result, or its failure.
 */
package unnamed;

public interface TaskObserver {
    void onTaskDone(Object result);

    void onTaskFailed(Exception failure);
}
