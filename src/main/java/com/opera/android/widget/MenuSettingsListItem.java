/*
 * One row of the main menu's settings section: a clickable line of text.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.StylingTextView;

public class MenuSettingsListItem extends StylingTextView {
    public MenuSettingsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
