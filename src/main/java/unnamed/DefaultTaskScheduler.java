/* The app's task scheduler: one background thread. */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskScheduler implements TaskScheduler {
    /**
     * Tasks run one at a time on a single worker thread, in the order execute received them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(@NonNull Runnable task) {
        executor.execute(task);
    }
}
