/*
 * One omnibar button: shown or hidden by the omnibar's state (the page loading or not).
 */
package com.opera.android.bar;

import android.view.View;

import androidx.annotation.NonNull;

public class OmniButtonHolder {
    @NonNull
    public final OmniButtonView view;
    public final boolean showWhileLoading;

    public OmniButtonHolder(@NonNull OmniButtonView view, boolean showWhileLoading) {
        this.view = view;
        this.showWhileLoading = showWhileLoading;
    }

    public void update(@NonNull OmniButtonController.State state) {
        view.setVisibility(state.loading == showWhileLoading ? View.VISIBLE : View.GONE);
    }
}
