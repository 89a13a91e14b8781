/*
 * Runnable that runs execute() under the guard's lock unless the thread was interrupted, always
 * unlocks, and hands any RuntimeException to the host handler as message 2.
 */
package unnamed;

import android.os.Handler;

public abstract class LockedTask implements Runnable {
    public final Guard guard;

    public abstract void execute();

    public LockedTask(Guard guard) {
        this.guard = guard;
    }

    @Override
    public final void run() {
        guard.lock.lock();
        try {
            if (!Thread.interrupted()) {
                execute();
            }
        } catch (RuntimeException e) {
            Handler handler = guard.host.handler;
            handler.sendMessage(handler.obtainMessage(2, e));
        } finally {
            guard.lock.unlock();
        }
    }
}
