/*
 * Tap on About's installation-id row: copies the id to the clipboard.
 */
package com.opera.android.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class InstallationIdClickListener implements View.OnClickListener {
    @NonNull
    public final AboutOperaFragment fragment;

    public InstallationIdClickListener(@NonNull AboutOperaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // The id is taken from the tapped row's status text, so this listener must only be set on
        // a StatusButton whose status holds the id; any other view throws ClassCastException.
        CharSequence id = ((StatusButton) v).getStatus();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the settings_installation_id string; the clip's text is the status
        // exactly as shown.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.settings_installation_id), id));
        Toast.makeText(context, R.string.settings_installation_id_copied, Toast.LENGTH_SHORT).show();
    }
}
