/*
 * Layout of the browser bar; the listener hears when the layout is ready, so the bar can update.
 */
package com.opera.android.bar;

public final class BarLayout {
    public interface Listener {
        void onReady();
    }
}
