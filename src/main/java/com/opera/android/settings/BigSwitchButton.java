/*
 * The big on/off switch at the top of a settings screen: a title (the status) above a subtitle
 * (the label) beside a switch. state is 3 when on and 0 when off; a click goes to the screen's
 * listener, which writes the setting, and the screen then sets the new state.
 */
package com.opera.android.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public class BigSwitchButton extends LinearLayout {
    public int state;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SwitchCompat toggle;

    public BigSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Large);
        subtitle = new TextView(context);
        texts.addView(title);
        texts.addView(subtitle);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new SwitchCompat(context);
        toggle.setClickable(false);
        toggle.setFocusable(false);
        addView(toggle);
    }

    public void setState(int state) {
        this.state = state;
        toggle.setChecked(state == 3);
    }

    public void setTitle(@Nullable String text) {
        title.setText(text);
    }

    public void setSubtitle(@Nullable String text) {
        subtitle.setText(text);
    }

    public void setStatusText(@Nullable String text) {
        setTitle(text);
    }

    public void setLabelText(@Nullable String text) {
        setSubtitle(text);
    }
}
