/*
 * A thin line between groups of settings rows.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SeparatorView extends View {
    public SeparatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ARGB black with alpha 0x1F, about 12 percent opaque, so the line is a soft shade of
        // whatever lies behind it.
        setBackgroundColor(0x1F000000);
    }
}
