/*
 * What getSystemService("com.opera.android.BPR_SERVICE") hands out: a host with which listeners
 * register and unregister.
 */
package com.opera.android;

public interface BprServiceHost {
    /** Registered with the host for as long as it wants to hear from it. */
    interface Listener {
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
