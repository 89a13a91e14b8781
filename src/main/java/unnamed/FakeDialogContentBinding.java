/*
 * Views of the fake dialog's content (fake_dialog_content): the insets view and the two buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;

/**
 * Holds the fake dialog content's views after inflate has found each of them, so no field is ever
 * null.
 */
public final class FakeDialogContentBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final View insetsView;
    @NonNull public final Button primaryButton;
    @NonNull public final Button secondaryButton;

    private FakeDialogContentBinding(@NonNull LinearLayout root, @NonNull View insetsView,
            @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.root = root;
        this.insetsView = insetsView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FakeDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params; the view
        // is added by hand only when asked, and then parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fake_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being looked up, so the error names the first missing view: if
        // primary_button is absent, id stays R.id.primary_button and the message names that
        // resource.
        int id = R.id.insets_view;
        View insetsView = ViewBindings.findChildViewById(root, id);
        if (insetsView != null) {
            id = R.id.primary_button;
            Button primary = ViewBindings.findChildViewById(root, id);
            if (primary != null) {
                id = R.id.secondary_button;
                Button secondary = ViewBindings.findChildViewById(root, id);
                if (secondary != null) {
                    // The layout's top view must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new FakeDialogContentBinding((LinearLayout) root, insetsView, primary, secondary);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
