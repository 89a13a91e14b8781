/* A row of dots, one per page of a ViewPager; the current page's dot is selected. */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.browser.opera.R;

public class PageDotIndicator extends LinearLayout {
    public PageDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(@NonNull ViewPager pager) {
        // Drops the old dots, so calling this again for another pager does not double the row.
        removeAllViews();
        // Each dot is 8 dp square with 4 dp of margin on each side, so each takes 16 dp of the
        // row.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // The pager must already have an adapter. The dot count is fixed at this call, so later
        // changes to the page count do not add or remove dots.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.page_dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Marks the current page now, because the listener only hears of later page changes.
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Only the dot at position is marked selected. A position outside the dots leaves every dot
     * unselected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
