/*
 * A statistic on a settings screen: a large value above its caption (android:text). It is shown
 * dimmed unless activated, i.e. while the feature it counts for is on.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsStatisticView extends LinearLayout {
    public static final class Binding {
        @NonNull
        public final TextView valueText;
        @NonNull
        public final TextView caption;

        Binding(@NonNull TextView valueText, @NonNull TextView caption) {
            this.valueText = valueText;
            this.caption = caption;
        }
    }

    @NonNull
    public final Binding binding;

    public SettingsStatisticView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView value = new TextView(context);
        // Display1 makes the value the large text; the caption keeps the default appearance.
        value.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Display1);
        TextView caption = new TextView(context);
        // Only android:text is requested, so index 0 is that attribute. recycle() hands the
        // TypedArray back, so it must come after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        caption.setText(a.getText(0));
        a.recycle();
        addView(value);
        addView(caption);
        // Callers set the number through binding.valueText; the view never writes it itself.
        binding = new Binding(value, caption);
        // Starts inactive, so the statistic is dimmed until a caller activates it.
        setActivated(false);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Dims by alpha only, 1 when activated and 0.5 otherwise. Calling super first keeps the
        // activated drawable state in step.
        setAlpha(activated ? 1f : 0.5f);
    }
}
