/*
 * Base of the popup menus attached to a view: a click on the anchor opens a PopupMenu that the
 * subclass fills in onCreateMenu, and its item clicks go to onMenuItemClick.
 */
package com.opera.android;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import unnamed.OptionsMenu;

public abstract class PopupMenuDelegate
        implements View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {

    public abstract void onCreateMenu(@NonNull OptionsMenu menu, @NonNull View anchor);

    public PopupMenu show(@NonNull View anchor) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        onCreateMenu(new OptionsMenu(popup.getMenu(), popup.getMenuInflater()), anchor);
        popup.setOnMenuItemClickListener(this);
        popup.show();
        return popup;
    }

    @Override
    public void onClick(View anchor) {
        show(anchor);
    }
}
