/*
 * A popup menu shown over an anchor view; its listener hears item clicks and the dismissal.
 */
package com.opera.android;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import unnamed.MenuEvent;

public class PopupMenuHost {
    public interface Listener {
        void onMenuEvent(@NonNull MenuEvent event);
    }

    @NonNull
    public final PopupWindow window;
    @NonNull
    public final Listener listener;

    public PopupMenuHost(@NonNull View content, @NonNull Listener listener) {
        // -2 is WRAP_CONTENT for both width and height. The last argument makes the window
        // focusable.
        this.window = new PopupWindow(content, -2, -2, true);
        this.listener = listener;
    }

    public void show(@NonNull View anchor) {
        window.showAsDropDown(anchor);
    }

    /**
     * DISMISSED is sent only when the window was showing, so a second call reports nothing. Only
     * dismissals made through this method send it.
     */
    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
            listener.onMenuEvent(MenuEvent.DISMISSED);
        }
    }
}
