/*
 * Builds the bar that tells the user a popup was blocked, and shows it for each blocked URL.
 * createUndoBar sets up the bar's callbacks, action text and message once. onPopupBlocked then
 * shows that bar with the URL, but only while the root view is attached and visible.
 */
package com.opera.android.popupblocker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.undo.UndoBar;
import com.opera.android.undo.UndoBarController;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ChromiumContentAction;
import unnamed.UndoBarLayout;

public class PopupBlockingHelper {
    @NonNull
    public static UndoBar<String> createUndoBar(@NonNull View rootView,
                                                @NonNull ChromiumContent chromiumContent) {
        // The root view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) rootView.getContext();
        Objects.requireNonNull(chromiumContent);

        ChromiumContentAction onAllowRequest = new ChromiumContentAction(chromiumContent, 1);
        PopupBlockingHelper$ManageCallback manageCallback = new PopupBlockingHelper$ManageCallback();
        PopupBlockingHelper$DismissCallback dismissCallback = new PopupBlockingHelper$DismissCallback();
        boolean darkTheme = false;
        UndoBar<String> undoBar = UndoBar.create(activity, onAllowRequest, manageCallback, dismissCallback, darkTheme);
        undoBar.actionEnabled = true;
        String actionText = undoBar.context.getString(R.string.popup_show);
        UndoBarController controller = undoBar.controller;
        controller.actionText = actionText;
        UndoBarLayout layout = controller.layout;
        // With no layout there is nothing to bind yet, so only the stored action text changes.
        if (layout != null) {
            controller.bind(layout);
        }
        // The message is set and redrawn only when it differs, avoiding a redundant update.
        if (undoBar.messageResId != R.string.popup_blocked) {
            undoBar.messageResId = R.string.popup_blocked;
            undoBar.updateMessage();
        }
        return undoBar;
    }

    public static void onPopupBlocked(@NonNull View rootView,
                                      @NonNull UndoBar<String> undoBar,
                                      @NonNull String url) {
        // A detached or invisible root view gets no bar, and the blocked URL is dropped without
        // notice.
        if (rootView.getParent() == null || rootView.getVisibility() != View.VISIBLE) {
            return;
        }

        undoBar.show(Arrays.asList(url));
    }
}
