/*
 * The app's introduction: three pages that tell what the browser offers, opened from the settings
 * screen. The primary button moves on, skip leaves, and after the last page the screen closes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import java.util.ArrayList;
import java.util.List;

public final class StartupOnboardingFragment extends OnboardingFragment {
    private static final int[][] PAGES = {
            {R.string.onboarding_welcome_title, R.string.onboarding_welcome_description, R.string.onboarding_next_button},
            {R.string.onboarding_ad_blocking_title, R.string.onboarding_ad_blocking_description, R.string.onboarding_next_button},
            {R.string.onboarding_sync_title, R.string.onboarding_sync_description, R.string.onboarding_start_button}};

    @NonNull
    @Override
    public List<OnboardingPage> createPages(@NonNull Context context) {
        List<OnboardingPage> pages = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            pages.add(new OnboardingPage(i, context.getString(PAGES[i][0]), context.getString(PAGES[i][1]),
                    context.getString(PAGES[i][2]), (com.opera.api.Callback<PageAction>) PageAction::run,
                    this::onFinished, null, i < PAGES.length - 1));
        }
        return pages;
    }

    @Override
    public void onFinished() {
        getParentFragmentManager().popBackStackImmediate();
    }

    @Override
    public int getThemeColor() {
        return Color.rgb(0x1E, 0x88, 0xE5);
    }

    @Override
    public boolean shouldShowIndicator() {
        return true;
    }
}
