/* Binding of the premium onboarding's benefits area: the pager and its dots. */
package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.PageDotIndicator;
import com.opera.android.custom_views.WrapContentViewPager;

/**
 * Only holds the two views; nothing here links the pager to its dots, so the code that fills the
 * pager must also keep viewPagerIndicator in step.
 */
public final class BenefitsBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final WrapContentViewPager viewPager;
    @NonNull public final PageDotIndicator viewPagerIndicator;

    public BenefitsBinding(@NonNull LinearLayout rootView, @NonNull WrapContentViewPager viewPager,
            @NonNull PageDotIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }
}
