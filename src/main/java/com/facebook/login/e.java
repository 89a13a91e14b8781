/*
 * The app's click dispatcher (filed under this package by the minifier); kind picks what a click
 * does: 23 opens the privacy statement (About).
 */
package com.facebook.login;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class e implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 23:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.privacy_statement_url));
                break;
            default:
                break;
        }
    }
}
