/*
 * The default control of a permission screen: offers the given states and stores the chosen one
 * as the type's default.
 */
package com.opera.android.settings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import unnamed.PermissionManager;
import unnamed.PermissionState;
import unnamed.PermissionUi;

public final class DefaultStateClickListener implements View.OnClickListener {
    @NonNull
    private final PermissionSettingsFragment fragment;
    @NonNull
    private final PermissionState[] states;
    @NonNull
    private final StatusButton button;

    public DefaultStateClickListener(@NonNull PermissionSettingsFragment fragment,
            @NonNull PermissionState[] states, @NonNull StatusButton button) {
        this.fragment = fragment;
        this.states = states;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The labels are built in the same order as states, so the dialog's index which maps
        // straight back to states[which].
        String[] texts = new String[states.length];
        for (int i = 0; i < states.length; i++) {
            texts[i] = PermissionUi.getStateText(v.getContext(), fragment.permissionType, states[i], null);
        }
        // indexOf gives -1 when the stored default is not among the offered states, and then the
        // dialog opens with no item checked.
        PermissionState current = PermissionManager.instance.store.getDefaultState(fragment.permissionType);
        new AlertDialog.Builder(v.getContext())
                .setTitle(PermissionUi.getTitle(v.getContext(), fragment.permissionType))
                .setSingleChoiceItems(texts, Arrays.asList(states).indexOf(current), (dialog, which) -> {
                    // The store is written first, then the button is rebound to read the new
                    // default back, and only then is the dialog closed; one tap on a choice
                    // completes the change with no confirm step.
                    PermissionManager.instance.store.setDefaultState(fragment.permissionType, states[which]);
                    fragment.bindDefaultButton(button);
                    dialog.dismiss();
                })
                .show();
    }
}
