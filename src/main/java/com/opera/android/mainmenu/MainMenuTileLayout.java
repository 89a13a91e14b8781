/*
 * One tile of the main menu: a vertical icon-and-label block that reacts to taps.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MainMenuTileLayout extends LinearLayout {
    public MainMenuTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
    }
}
