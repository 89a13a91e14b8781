/*
 * A row of buttons with an indicator line under the selected one.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomIndicatorButtonGroup extends LinearLayout {
    @NonNull
    public final Paint indicatorPaint = new Paint();
    public int selected;

    public BottomIndicatorButtonGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so without this the indicator bar would never be
        // drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // selected is an index into the child buttons. When it is equal to or greater than the
        // child count, no bar is drawn at all.
        if (selected < getChildCount()) {
            View button = getChildAt(selected);
            // The bar is 2 dp tall. At density 3 that is 6 px, drawn from the selected child's
            // left edge to its right edge along the group's bottom.
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(button.getLeft(), getHeight() - height, button.getRight(), getHeight(), indicatorPaint);
        }
    }
}
