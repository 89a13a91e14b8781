/*
 * A settings switch row. toggleListener hears of each toggle by the user (not of setChecked from
 * code).
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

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
        setText(TextUtils.isEmpty(status) ? caption : caption + "\n" + status);
    }

    private final java.util.List<Listener> checkedListeners = new java.util.ArrayList<>();

    /** Adds a listener hearing of every change of the checked state, also from code. */
    public void addListener(@NonNull Listener listener) {
        checkedListeners.add(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // Called from the super constructor, before the list exists.
        if (changed && checkedListeners != null) {
            for (Listener listener : checkedListeners) {
                listener.onToggled(this);
            }
        }
    }

    /** Handles a click on the row beside the switch itself (e.g. opens the setting's screen). */
    @Nullable
    public View.OnClickListener clickHandler;

    public void setClickHandler(@Nullable View.OnClickListener handler) {
        clickHandler = handler;
    }

    private float lastTouchX = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        return super.onTouchEvent(event);
    }

    /** With a click handler, a click beside the switch goes to the handler; on it, it toggles. */
    @Override
    public boolean performClick() {
        boolean besideSwitch = lastTouchX < getWidth() - getCompoundPaddingRight();
        lastTouchX = -1;
        if (clickHandler != null && besideSwitch) {
            clickHandler.onClick(this);
            return true;
        }
        return super.performClick();
    }
}
