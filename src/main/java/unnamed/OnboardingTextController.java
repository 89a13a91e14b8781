/*
 * Drives an onboarding's text part: the description, the terms label with its link, the start
 * button (it hands on to the listener), and the footer, which is raised over the text while more
 * of it is below.
 */
package unnamed;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingTextView;

public final class OnboardingTextController {
    public interface Listener {
        void onGetStarted();
    }

    @NonNull public final LinearLayout footer;
    @NonNull public final FadingScrollView scrollView;

    public OnboardingTextController(@NonNull StylingTextView description, @NonNull StylingTextView labelTos,
            @NonNull MaterialButton getStartedButton, @NonNull FadingScrollView scrollView,
            @NonNull LinearLayout footer, @NonNull Listener listener) {
        this.footer = footer;
        this.scrollView = scrollView;
        description.setText(R.string.ai_assistant_onboarding_description);
        labelTos.setText(Html.fromHtml(labelTos.getContext().getString(R.string.ai_assistant_terms_label,
                labelTos.getContext().getString(R.string.ai_assistant_terms_url)), Html.FROM_HTML_MODE_LEGACY));
        labelTos.setMovementMethod(LinkMovementMethod.getInstance());
        getStartedButton.setOnClickListener(v -> listener.onGetStarted());
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateFooter());
        scrollView.post(this::updateFooter);
    }

    private void updateFooter() {
        footer.setElevation(scrollView.canScrollVertically(1) ? 8 * footer.getResources().getDisplayMetrics().density : 0);
    }
}
