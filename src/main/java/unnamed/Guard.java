/*
 * Shared state of the tasks that run under one lock (LockedTask): the lock and the host whose
 * handler receives their failures.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.locks.Lock;

public final class Guard {
    public final Lock lock;
    public final Host host;

    public Guard(Lock lock, Host host) {
        this.lock = lock;
        this.host = host;
    }

    public static final class Host {
        public final Handler handler;

        public Host(Handler handler) {
            this.handler = handler;
        }
    }
}
