/*
 * What getSystemService("com.opera.android.BPR_SERVICE") hands out: a host with which listeners
 * register and unregister.
 */
package com.opera.android;

public interface BprServiceHost {
    interface Listener {
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
