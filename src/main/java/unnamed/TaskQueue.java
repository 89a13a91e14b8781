/*
 * Background work units: a task computes one result.
 */
package unnamed;

public final class TaskQueue {
    public interface Task {
        Object compute();
    }
}
