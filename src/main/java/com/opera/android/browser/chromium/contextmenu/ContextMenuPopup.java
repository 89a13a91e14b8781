/*
 * A page's context menu shown as a popup window next to the pressed point.
 */
package com.opera.android.browser.chromium.contextmenu;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import unnamed.Dismissible;

public class ContextMenuPopup extends PopupWindow implements Dismissible {
    public ContextMenuPopup(@NonNull View content) {
        super(content, -2, -2, true);
    }
}
