/*
 * A settings switch row. toggleListener hears of each toggle by the user (not of setChecked from
 * code).
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public class OperaSwitch extends SwitchCompat {
    public interface Listener {
        void onToggled(@NonNull OperaSwitch operaSwitch);
    }

    @Nullable
    public Listener toggleListener;

    public OperaSwitch(@NonNull Context context) {
        this(context, null);
    }

    public OperaSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinHeight(padding * 3);
    }

    @Override
    public void toggle() {
        super.toggle();
        if (toggleListener != null) {
            toggleListener.onToggled(this);
        }
    }

    public void setCheckedState(boolean checked) {
        setChecked(checked);
    }

    @Nullable
    private CharSequence caption;

    public void setCaption(@Nullable CharSequence caption) {
        this.caption = caption;
        setText(caption);
    }

    public void setStatus(@Nullable CharSequence status) {
        setText(android.text.TextUtils.isEmpty(status) ? caption : caption + "\n" + status);
    }
}
