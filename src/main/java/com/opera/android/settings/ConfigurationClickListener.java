/*
 * Tap on About's configuration row: forces a pushed-content check; the row's status is rewritten
 * when the check completes.
 */
package com.opera.android.settings;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;

public final class ConfigurationClickListener implements View.OnClickListener {
    @NonNull
    public final AboutOperaFragment fragment;

    public ConfigurationClickListener(@NonNull AboutOperaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OperaApplication.get(v.getContext()).getPushedContentHandler()
                .forceCheck(new AboutOperaFragment.ForceCheckForPushedContentCallback(fragment));
    }
}
