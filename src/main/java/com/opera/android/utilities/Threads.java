/*
 * Runs work on the main (UI) thread.
 */
package com.opera.android.utilities;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class Threads {
    /**
     * Bound to the main looper, so each runnable posted through this class runs on the UI thread,
     * whichever thread calls post.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Threads() {
    }

    public static void post(@NonNull Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * delayMs counts from this call, and the runnable then runs on the main thread.
     */
    public static void postDelayed(@NonNull Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
