/*
 * Places a popup next to an anchor view. Anchor says which view and on which side (below it by
 * default).
 */
package com.opera.android.custom_views;

import android.view.View;

import androidx.annotation.NonNull;

public final class AnchoringViewGroup {
    private AnchoringViewGroup() {
    }

    public static final class Anchor {
        @NonNull
        public final View view;
        public final boolean above;

        public Anchor(@NonNull View view, boolean above) {
            this.view = view;
            this.above = above;
        }
    }
}
