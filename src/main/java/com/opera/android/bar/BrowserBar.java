/*
 * The browser's bar: tells its listeners when what it shows changes and when it hides.
 */
package com.opera.android.bar;

public interface BrowserBar {
    interface Listener {
        void onChanged();

        void onHidden();
    }
}
