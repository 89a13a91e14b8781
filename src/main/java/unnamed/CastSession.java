/*
 * Logging of the tasks that a cast session runs.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class CastSession {
    public static final Logger logger = new Logger("CastSession");

    private CastSession() {
    }

    /**
     * On Task, isSuccessful is false for a task that has not finished, so calling this too early
     * logs a failure with a null exception.
     */
    public static void logTaskResult(RemoteCastSession owner, String name, Task task) {
        if (task.isSuccessful()) {
            logger.log("%s succeeded for session %s", name, owner.sessionId);
        } else {
            logger.log("%s failed for session %s: %s", name, owner.sessionId, task.getException());
        }
    }
}
