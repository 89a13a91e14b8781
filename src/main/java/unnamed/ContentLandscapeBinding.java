/*
 * The AI assistant onboarding's landscape content.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingTextView;

/**
 * Holds the landscape onboarding views as the caller hands them in; unlike the portrait binding it
 * neither inflates nor looks anything up, so the caller must pass views from the matching layout.
 */
public final class ContentLandscapeBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final StylingTextView description;
    @NonNull public final LinearLayout footer;
    @NonNull public final MaterialButton getStartedButton;
    @NonNull public final StylingTextView labelTos;
    @NonNull public final FadingScrollView scrollView;

    /**
     * All six views are required non-null; the constructor stores them as given and checks
     * nothing.
     */
    public ContentLandscapeBinding(@NonNull LinearLayout rootView, @NonNull StylingTextView description,
            @NonNull LinearLayout footer, @NonNull MaterialButton getStartedButton,
            @NonNull StylingTextView labelTos, @NonNull FadingScrollView scrollView) {
        this.rootView = rootView;
        this.description = description;
        this.footer = footer;
        this.getStartedButton = getStartedButton;
        this.labelTos = labelTos;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer LinearLayout given to the constructor.
        return rootView;
    }
}
