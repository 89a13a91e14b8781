/*
 * The action object a site exceptions screen keeps for itself (nothing calls it yet).
 */
package com.opera.android.settings;

import androidx.annotation.NonNull;

public final class ActionCallback {
    @NonNull
    public final SiteExceptionsFragment fragment;

    public ActionCallback(@NonNull SiteExceptionsFragment fragment) {
        this.fragment = fragment;
    }
}
