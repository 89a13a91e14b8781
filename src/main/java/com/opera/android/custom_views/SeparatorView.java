/* A thin line between groups of rows. */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SeparatorView extends View {
    public SeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
