/*
 * A pull-to-refresh spinner: an arc in the indicator's colour, drawn to the progress while pulled
 * (mode 1) and turning while in progress (mode 2); offset moves it down from its place. It takes
 * the theme's accent colour now and after each theme change (ViewConsumer mode 1).
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ViewConsumer;
import unnamed.ViewUtils;

public class PullSpinner extends View {
    public static final class Indicator {
        public int color;
    }

    public final Indicator drawable = new Indicator();
    public int offset;
    public int state;
    public boolean pulling;
    private float progress;
    private int mode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PullSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ViewConsumer themeUpdater = new ViewConsumer(1);
        ViewUtils.bindCallback(this, themeUpdater::update);
    }

    public void onOffsetChanged() {
        setTranslationY(offset);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(drawable.color);
        float inset = paint.getStrokeWidth();
        float sweep = mode == 2 ? 270 : 360 * progress;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, mode == 2 ? (getDrawingTime() / 4) % 360 : -90,
                sweep, false, paint);
        if (mode == 2 && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
