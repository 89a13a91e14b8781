/*
 * The app bar on tablets: its painter draws the tab strip's container, surface, background, shadow
 * and separator in colours from the theme.
 */
package com.opera.android.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ThemeAttributes;

public class TabletAppbar extends View {
    /**
     * All colours are plain public fields that default to 0 until assigned. Changing one does not
     * redraw; the new colour appears on the next onDraw.
     */
    public static final class Painter {
        public int containerColor;
        public int surfaceColor;
        public int backgroundColor;
        public int shadowColor;
        public int separatorColor;
        @NonNull
        public final View owner;
        private final Paint paint = new Paint();

        Painter(@NonNull View owner) {
            this.owner = owner;
        }

        /**
         * The order matters because later rectangles paint over earlier ones. Example with w=900,
         * h=60: the background fills everything, the container covers rows 0–30, and the surface
         * covers x 0–300 over rows 30–60. The shadow line fills row 58, and the separator fills
         * the last row, 59.
         */
        void draw(@NonNull Canvas canvas) {
            int w = owner.getWidth();
            int h = owner.getHeight();
            paint.setColor(backgroundColor);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setColor(containerColor);
            canvas.drawRect(0, 0, w, h / 2f, paint);
            paint.setColor(surfaceColor);
            canvas.drawRect(0, h / 2f, w / 3f, h, paint);
            paint.setColor(shadowColor);
            canvas.drawRect(0, h - 2, w, h - 1, paint);
            paint.setColor(separatorColor);
            canvas.drawRect(0, h - 1, w, h, paint);
        }
    }

    @NonNull
    public final Painter painter = new Painter(this);

    public TabletAppbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads a colour attribute from this view's context theme. The painter never calls it, so
     * callers resolve colours here and assign them to the painter's fields.
     */
    public int resolveColor(@AttrRes int attr) {
        return ThemeAttributes.getColor(attr, getContext());
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The painter draws after the base View drawing, so its rectangles end up on top.
        super.onDraw(canvas);
        painter.draw(canvas);
    }
}
