/*
 * The views of the privacy monitor sheet (layout privacy_monitor_sheet); a missing one throws
 * naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingTextView;

/**
 * Holds the views of the inflated privacy monitor sheet layout, looked up once in the constructor.
 * inflate builds the layout without attaching it and hands its root to the private constructor,
 * which resolves each field through find. A layout lacking any of the six ids makes construction
 * throw before a binding is returned, so every field of an existing binding is non-null.
 */
public final class PrivacyMonitorSheetBinding {
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final View backButton;
    @NonNull
    public final MaterialButton footerButton;
    @NonNull
    public final Group footerGroup;
    @NonNull
    public final FadingScrollView scrollView;
    @NonNull
    public final View actionButton;
    @NonNull
    public final StylingTextView urlText;

    private PrivacyMonitorSheetBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        backButton = find(rootView, R.id.back_button);
        footerButton = find(rootView, R.id.footer_button);
        footerGroup = find(rootView, R.id.footer_group);
        scrollView = find(rootView, R.id.scroll_view);
        actionButton = find(rootView, R.id.action_button);
        urlText = find(rootView, R.id.url_text);
    }

    @NonNull
    public static PrivacyMonitorSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The inflated root is cast to ViewGroup, so the layout's root must be one; because
        // attachToRoot is false, parent, which may be null, only shapes the layout parameters and
        // the caller adds the view itself.
        return new PrivacyMonitorSheetBinding(
                (ViewGroup) inflater.inflate(R.layout.privacy_monitor_sheet, parent, false));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package, type and entry name of the id, so the
            // message says which view is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
