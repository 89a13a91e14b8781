/*
 * A task run once on a scheduler after a delay; scheduling again or cancelling drops the pending
 * run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class DelayedTask {
    @NonNull
    private final Runnable task;
    private final Handler timer = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public DelayedTask(@NonNull Runnable task) {
        this.task = task;
    }

    public void schedule(@NonNull TaskScheduler scheduler, long delay, @NonNull TimeUnit unit) {
        cancel();
        pending = () -> {
            pending = null;
            scheduler.execute(task);
        };
        timer.postDelayed(pending, unit.toMillis(delay));
    }

    public void cancel() {
        if (pending != null) {
            timer.removeCallbacks(pending);
            pending = null;
        }
    }
}
