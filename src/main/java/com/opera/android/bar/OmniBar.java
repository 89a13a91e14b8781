/*
 * The omnibar (address bar) with its buttons.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OmniBar extends LinearLayout {
    /**
     * One controller for the life of the bar. It holds the buttons by name and the shared State
     * that each OmniButtonHolder.update reads.
     */
    @NonNull
    public final OmniButtonController buttonController = new OmniButtonController();

    public OmniBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
