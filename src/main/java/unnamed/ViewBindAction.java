/*
 * Binds part of an onboarding page to a view; code 1 sets the page's illustration, chosen by the
 * page's order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class ViewBindAction implements ViewUtils.Callback {
    /**
     * Three illustrations, picked in turn by page order modulo the array length, so a fourth page
     * reuses the first.
     */
    private static final int[] ILLUSTRATIONS = {
            R.drawable.onboarding_illustration_1, R.drawable.onboarding_illustration_2,
            R.drawable.onboarding_illustration_3};

    @NonNull public final PageViews views;
    public final int code;
    @NonNull public final OnboardingFragment.OnboardingPage page;

    public ViewBindAction(@NonNull PageViews views, int code, @NonNull OnboardingFragment.OnboardingPage page) {
        this.views = views;
        this.code = code;
        this.page = page;
    }

    @Override
    public void apply(@NonNull View view) {
        // Only code 1 does anything; every other code is silently ignored.
        switch (code) {
            case 1:
                ((ImageView) view).setImageResource(ILLUSTRATIONS[page.order % ILLUSTRATIONS.length]);
                break;
            default:
                break;
        }
    }
}
