/*
 * A page's context menu shown as a bottom sheet dialog.
 */
package com.opera.android.browser.chromium.contextmenu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.Dismissible;

public class ContextMenuSheet extends BottomSheetDialog implements Dismissible {
    public ContextMenuSheet(@NonNull Context context) {
        super(context);
    }
}
