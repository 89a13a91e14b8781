/*
 * A section header: its text over a line in the theme's separator colour.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.browser.opera.R;

import unnamed.ThemeAttributes;

public class LineHeaderTextView extends AppCompatTextView {
    @NonNull
    public final Paint linePaint = new Paint();

    public LineHeaderTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sets the line colour at construction, so the first draw already uses the theme's
        // separator colour.
        updateLineColor();
    }

    /**
     * Reads separatorColor from the current theme. Call it again after a theme change; invalidate
     * then redraws the line in the new colour.
     */
    public void updateLineColor() {
        linePaint.setColor(ThemeAttributes.getColor(R.attr.separatorColor, getContext()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is one pixel tall along the bottom edge. It is drawn after the text, so it lies
        // over anything the text puts there.
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
    }
}
