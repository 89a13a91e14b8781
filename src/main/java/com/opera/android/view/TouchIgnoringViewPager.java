/*
 * A view pager that the user cannot swipe: pages change only through code. In a right-to-left
 * layout the pages run from the end, and mapPosition converts between reading order and the
 * pager's own positions (the mapping is its own inverse).
 */
package com.opera.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TouchIgnoringViewPager extends ViewPager {
    public TouchIgnoringViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int mapPosition(int position) {
        if (getLayoutDirection() != View.LAYOUT_DIRECTION_RTL || getAdapter() == null) {
            return position;
        }
        return getAdapter().getCount() - 1 - position;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
