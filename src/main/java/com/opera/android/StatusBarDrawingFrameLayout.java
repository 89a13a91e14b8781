/*
 * The frame of a page screen, drawn under the status bar as well.
 */
package com.opera.android;

import android.content.Context;
import android.widget.FrameLayout;

public class StatusBarDrawingFrameLayout extends FrameLayout {
    public StatusBarDrawingFrameLayout(Context context) {
        super(context);
        setFitsSystemWindows(false);
    }
}
