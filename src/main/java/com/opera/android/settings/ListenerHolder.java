/*
 * A slot its owner keeps for a screen's listener: the screen puts its listener in while its view
 * exists, and the owner calls it to have the screen reload.
 */
package com.opera.android.settings;

public final class ListenerHolder {
    public Runnable listener;

    public void notifyListener() {
        if (listener != null) {
            listener.run();
        }
    }
}
