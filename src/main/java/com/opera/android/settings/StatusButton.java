/*
 * A settings row: its title (android:text) with a status line under it, hidden while empty.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatusButton extends LinearLayout {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView status;

    public StatusButton(@NonNull Context context) {
        this(context, null);
    }

    public StatusButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16dp in pixels: on a density-2 screen that is 32px at the sides, 16px at top and bottom,
        // and a 96px (48dp) minimum height.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinimumHeight(padding * 3);
        // Clickable, so the whole row takes taps and shows its pressed state.
        setClickable(true);
        title = new TextView(context);
        title.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Medium);
        status = new TextView(context);
        // Stays hidden until setStatus receives non-empty text.
        status.setVisibility(View.GONE);
        addView(title);
        addView(status);
        // Read after both children exist, because the text goes straight into title; index 0 is
        // the only requested attribute, android:text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
    }

    public void setText(@Nullable CharSequence text) {
        title.setText(text);
    }

    public void setText(int textRes) {
        title.setText(textRes);
    }

    public void setStatus(@Nullable CharSequence text) {
        status.setText(text);
        // Null and empty text both hide the line, so the row shrinks to the title alone; any other
        // text shows it.
        status.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public CharSequence getStatus() {
        // Returns the TextView's text even while it is hidden; after setStatus(null) this is an
        // empty sequence, because TextView stores null as empty text.
        return status.getText();
    }

    public void setCaption(@Nullable CharSequence caption) {
        // Sets the title, the same as setText; the status line is left as it is.
        setText(caption);
    }
}
