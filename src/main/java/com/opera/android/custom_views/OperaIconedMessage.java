/*
 * A message row with an information icon before its text (android:text).
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class OperaIconedMessage extends AppCompatTextView {
    public OperaIconedMessage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(padding / 2);
        setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_dialog_info, 0, 0, 0);
    }
}
