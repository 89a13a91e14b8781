/* Runs tasks off the caller's thread. */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskScheduler extends Executor {
}
