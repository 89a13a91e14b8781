/*
 * Steps a pager forward page by page with a smooth scroll.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.view.TouchIgnoringViewPager;

/**
 * Steps the pager it was given one page forward with a smooth scroll.
 */
public final class PagerController {
    @NonNull public final TouchIgnoringViewPager pager;
    @NonNull public final PagerDefaults defaults;

    public PagerController(@NonNull TouchIgnoringViewPager pager, @NonNull PagerDefaults defaults) {
        this.pager = pager;
        this.defaults = defaults;
    }

    public void showNextPage() {
        // Passes the current item through mapPosition, adds one, then passes the sum through
        // mapPosition again, so the step is taken in mapped positions.
        int next = pager.mapPosition(pager.mapPosition(pager.getCurrentItem()) + 1);
        // true makes the change animate instead of jumping.
        pager.setCurrentItem(next, true);
    }
}
