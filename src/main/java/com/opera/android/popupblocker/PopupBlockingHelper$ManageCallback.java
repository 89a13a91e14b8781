/*
 * The popup bar's callback: when the bar times out the popups stay blocked, so nothing is done.
 */
package com.opera.android.popupblocker;

import androidx.annotation.NonNull;

import com.opera.android.undo.UndoBar;

import java.util.ArrayList;

public final class PopupBlockingHelper$ManageCallback implements UndoBar.Callback<String> {
    @Override
    public void removeItems(@NonNull ArrayList<String> items) {
    }

    @Override
    public void onUndoDismiss(@NonNull UndoBar.DismissEvent event) {
    }
}
