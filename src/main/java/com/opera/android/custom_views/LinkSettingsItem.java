/*
 * A settings row that leads to a page: a StatusButton whose title ends with an arrow.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.opera.R;
import com.opera.android.settings.StatusButton;

public class LinkSettingsItem extends StatusButton {
    public LinkSettingsItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward, 0);
    }
}
