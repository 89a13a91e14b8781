/*
 * The Flow onboarding's layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootView, the top of the tree; layout is a second LinearLayout reference passed
 * in by the caller.
 */
public final class FlowOnboardingBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout layout;

    public FlowOnboardingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
