/*
 * The action object a site exceptions screen keeps for itself.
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
