/*
 * The app's auth gate for protected settings screens: authenticates with the auth dialog.
 */
package com.opera.android.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class DialogAuthSettingsController extends AuthSettingsController {
    @Override
    public void authenticate(@NonNull Context context, @NonNull AuthDialogListener listener, Runnable successAction) {
        new AuthDialog(context, R.layout.auth_dialog_content, listener, successAction).show();
    }
}
