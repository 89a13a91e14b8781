/*
 * View binding of a settings screen's footer (layout settings_footer): a primary button and a
 * secondary view beside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;

/**
 * The constructor is private, so inflate is the only way to get a binding, and it always comes
 * with its views already looked up.
 */
public final class SettingsFooterBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final Button primaryButton;
    @NonNull public final View secondaryView;

    private SettingsFooterBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
            @NonNull View secondaryView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryView = secondaryView;
    }

    @NonNull
    public static SettingsFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated with attachToRoot false and then added to parent by hand, so the
        // returned root is always the last child of parent. The cast requires the layout's root to
        // be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.settings_footer, parent, false);
        parent.addView(root);
        // Both views are looked up under the new root, not under parent, so views with the same
        // ids elsewhere in parent are never matched.
        return new SettingsFooterBinding(root, root.findViewById(R.id.footer_primary_button),
                root.findViewById(R.id.footer_secondary_view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
