/*
 * The search field of a screen's action bar, in the theme's text colours.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import unnamed.ThemeAttributes;

public class ActionBarSearchView extends AppCompatEditText {
    public ActionBarSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyTheme(@NonNull ActionBarSearchView searchView, @NonNull View view) {
        Context context = view.getContext();
        searchView.setTextColor(ThemeAttributes.getColor(android.R.attr.textColorPrimary, context));
        searchView.setHintTextColor(ThemeAttributes.getColor(android.R.attr.textColorHint, context));
    }
}
