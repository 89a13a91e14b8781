/*
 * The popup bar's dismiss listener: a closed bar needs no further work.
 */
package com.opera.android.popupblocker;

import androidx.annotation.NonNull;

import com.opera.android.undo.UndoBar;

public final class PopupBlockingHelper$DismissCallback implements UndoBar.DismissListener {
    @Override
    public void onUndoDismiss(@NonNull UndoBar.DismissEvent event) {
    }
}
