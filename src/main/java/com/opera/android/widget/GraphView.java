/*
 * The usage graph behind a settings statistic: a rising curve drawn in lineColor over an area
 * filled with fillColor. Set the colours, then applyColors() to use them; rebuild() fits the curve
 * to the view's laid-out size.
 */
package com.opera.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GraphView extends View {
    /**
     * Both colours default to a translucent black. Changing either field does nothing until
     * applyColors copies it into the paints.
     */
    public int lineColor = 0x1F000000;
    public int fillColor = 0x1F000000;
    @NonNull
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Path line = new Path();
    @NonNull
    public final Path area = new Path();

    public GraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke converted to pixels, for example 6px at density 3.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        fillPaint.setStyle(Paint.Style.FILL);
        applyColors();
    }

    /**
     * Call this after setting lineColor or fillColor. invalidate then redraws with the new paints.
     */
    public void applyColors() {
        linePaint.setColor(lineColor);
        fillPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * The curve is laid out in fractions of the current size. It runs from 90% of the height at
     * the left edge to 20% at the right edge, with control points at 40% and 60% of the width.
     * Because y grows downward, the curve rises to the right; a 200x100 view runs from (0,90) to
     * (200,20).
     */
    public void rebuild() {
        int w = getWidth();
        int h = getHeight();
        line.reset();
        line.moveTo(0, h * 0.9f);
        line.cubicTo(w * 0.4f, h * 0.85f, w * 0.6f, h * 0.3f, w, h * 0.2f);
        // area starts as a copy of the curve and closes along the bottom corners, so the fill
        // covers everything below the curve.
        area.set(line);
        area.lineTo(w, h);
        area.lineTo(0, h);
        area.close();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paths are in pixels, so they are rebuilt on every size change. Otherwise they keep
        // the old size.
        rebuild();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The fill is drawn first so the line stays on top of it.
        canvas.drawPath(area, fillPaint);
        canvas.drawPath(line, linePaint);
    }
}
