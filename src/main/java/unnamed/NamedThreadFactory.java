/*
 * Thread factory that names each thread as its prefix, a hyphen and a running count. The class
 * extends AtomicLong and uses itself as that counter, so threads made at the same time on
 * different threads still get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory
        extends AtomicLong
        implements ThreadFactory {
    public final String namePrefix;
    public final int priority;
    public final boolean daemon;

    public static final class NamedThread
            extends Thread {

        NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }

    public NamedThreadFactory(String name) {
        this(name, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String name, int priority, boolean daemon) {
        this.namePrefix = name;
        this.priority = priority;
        this.daemon = daemon;
    }

    public Thread newThread(Runnable run) {
        // The counter is increased before it is read, so prefix "io" gives "io-1", then "io-2".
        String name = namePrefix + '-' + incrementAndGet();
        // NamedThread is used when daemon is set, and a plain Thread otherwise.
        Thread t = daemon ? new NamedThread(run, name) : new Thread(run, name);
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    public String toString() {
        // The string form shows only the name prefix.
        return "RxThreadFactory[" + namePrefix + "]";
    }
}
