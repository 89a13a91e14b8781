/*
 * Puts an UndoBar's message and action text into its layout.
 */
package com.opera.android.undo;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.UndoBarLayout;

public class UndoBarController {
    @NonNull
    private final UndoBar<?> bar;
    public String actionText;
    public UndoBarLayout layout;

    UndoBarController(@NonNull UndoBar<?> bar) {
        this.bar = bar;
    }

    public void bind(@NonNull UndoBarLayout layout) {
        int count = bar.items.size();
        // A plurals message wins: the item count picks the quantity form and is also the format
        // argument, so 3 items give the "3 …" form. Without one, the plain message string is used,
        // and with neither set the text is empty.
        layout.message.setText(bar.messagePluralsRes != 0
                ? bar.context.getResources().getQuantityString(bar.messagePluralsRes, count, count)
                : bar.messageResId != 0 ? bar.context.getString(bar.messageResId) : "");
        layout.actionButton.setText(actionText);
        // GONE rather than INVISIBLE, so a bar whose action is disabled leaves no room for the
        // button. Its text is still set from actionText first.
        layout.actionButton.setVisibility(bar.actionEnabled ? View.VISIBLE : View.GONE);
    }
}
