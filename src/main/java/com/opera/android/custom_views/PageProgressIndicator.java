/*
 * A row of dots under a pager, one per page; the dot of the current page is drawn in the
 * indicator's colour, the others faded.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PageProgressIndicator extends View {
    /**
     * The dot colour. Each dot's alpha is set while drawing, so any alpha in this colour is
     * overridden.
     */
    public int color = Color.DKGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public PageProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(@NonNull ViewPager pager) {
        // Each call adds another listener to the pager, and this view only holds the latest pager.
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter has been set.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        // Example: height 20 gives radius 5 and step 20. With width 200 and 3 pages, start is (200
        // - 40) / 2 = 80, so the centres are at 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // setColor also resets the alpha, so it has to come before setAlpha on every dot.
            paint.setColor(color);
            // The current page's dot is opaque; the others use alpha 80 of 255, about a third.
            paint.setAlpha(i == pager.getCurrentItem() ? 255 : 80);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
