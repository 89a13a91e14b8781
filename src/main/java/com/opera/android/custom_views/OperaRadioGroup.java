/*
 * The app's radio group: checkedId is the checked button's id (-1 for none); listener hears of
 * each change of it.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

public class OperaRadioGroup extends RadioGroup {
    public interface Listener {
        void onCheckedChanged(@NonNull OperaRadioGroup group, int checkedId);
    }

    public int checkedId = -1;
    public Listener listener;

    public OperaRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((group, id) -> {
            checkedId = id;
            if (listener != null) {
                listener.onCheckedChanged(this, id);
            }
        });
    }
}
