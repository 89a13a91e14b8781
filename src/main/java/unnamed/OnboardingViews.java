/*
 * The views of the onboarding container layout: the two buttons, the page indicator and the pager.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.PageProgressIndicator;
import com.opera.android.view.TouchIgnoringViewPager;

/**
 * Holds the four views of the onboarding container as final public fields, each set once in the
 * constructor. It has no logic of its own; callers reach the primary and skip buttons, the page
 * indicator and the pager through it.
 */
public final class OnboardingViews {
    @NonNull public final MaterialButton primaryButton;
    @NonNull public final MaterialButton skipButton;
    @NonNull public final PageProgressIndicator pageIndicator;
    /**
     * Of the same pager type that PagerController steps forward with showNextPage.
     */
    @NonNull public final TouchIgnoringViewPager viewPager;

    public OnboardingViews(@NonNull MaterialButton primaryButton, @NonNull MaterialButton skipButton,
            @NonNull PageProgressIndicator pageIndicator, @NonNull TouchIgnoringViewPager viewPager) {
        this.primaryButton = primaryButton;
        this.skipButton = skipButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
