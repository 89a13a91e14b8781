/*
 * The AI assistant onboarding's portrait content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingTextView;

/**
 * Inflates the portrait onboarding layout, adds it to the parent and finds its five child views by
 * id, so one bind call yields a shown, fully wired content.
 */
public final class ContentPortraitBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final StylingTextView description;
    @NonNull public final LinearLayout footer;
    @NonNull public final MaterialButton getStartedButton;
    @NonNull public final StylingTextView labelTos;
    @NonNull public final FadingScrollView scrollView;

    private ContentPortraitBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, so these fields are non-null
        // only while the layout keeps all five ids.
        description = rootView.findViewById(R.id.description);
        footer = rootView.findViewById(R.id.footer);
        getStartedButton = rootView.findViewById(R.id.get_started_button);
        labelTos = rootView.findViewById(R.id.label_tos);
        scrollView = rootView.findViewById(R.id.scroll_view);
    }

    @NonNull
    public static ContentPortraitBinding bind(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so inflate returns the layout's own root, which must be a
        // LinearLayout for this cast; the next line attaches it.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.ai_assistant_onboarding_content_portrait, parent, false);
        // Adding the root here leaves the content already shown in parent; calling bind twice adds
        // a second copy.
        parent.addView(root);
        return new ContentPortraitBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
