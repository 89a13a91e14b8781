/*
 * A settings row with a check box; its listener hears each change of the checked state.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class StatusButtonCheckable extends AppCompatCheckBox {
    public interface Listener {
        void onCheckedChanged(StatusButtonCheckable button);
    }

    public Listener checkedListener;

    public StatusButtonCheckable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && checkedListener != null) {
            checkedListener.onCheckedChanged(this);
        }
    }
}
