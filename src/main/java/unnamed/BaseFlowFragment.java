/*
 * Base of the Flow screens: a title over the screen's layout and its buttons. The screen is shown
 * under its tag name, which also names its back stack entry; back pops it while canGoBack, else
 * onPopFlow leaves the flow.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.opera.R;
import com.opera.android.ScreenConfig;

/**
 * Base of the Flow screens. It builds each screen from one shared flow_fragment layout: the
 * subclass fills the layout container and then the buttons container. The title comes from the
 * ScreenConfig. Back handling is tied to the view's lifecycle, so it lasts only while the screen's
 * view exists.
 */
public abstract class BaseFlowFragment extends Fragment {
    @NonNull public final ScreenConfig config;

    public BaseFlowFragment(@NonNull ScreenConfig config) {
        this.config = config;
    }

    @NonNull
    public abstract String getTagName();

    public abstract void onPopFlow(@NonNull FragmentManager fragmentManager);

    public abstract boolean canGoBack();

    public abstract void onCreateButtons(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    public abstract void onCreateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    /**
     * Defaults to the tag name; subclasses may give another id.
     */
    @NonNull
    public String getOnboardingId() {
        return getTagName();
    }

    /**
     * Replaces whatever is in fragment_container, so only one flow screen is shown at a time.
     * Using the same tag for the fragment and its back stack entry lets the screen be found or
     * popped by that name.
     */
    public void show(@NonNull FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, this, getTagName())
                .addToBackStack(getTagName())
                .commit();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.flow_fragment, container, false);
        ((TextView) root.findViewById(R.id.flow_title)).setText(config.titleResId);
        // The layout is built before the buttons, and each goes into its own container, so
        // subclasses fill them in that order.
        onCreateLayout(inflater, root.findViewById(R.id.flow_layout_container));
        onCreateButtons(inflater, root.findViewById(R.id.flow_buttons_container));
        // Registered with the view lifecycle owner, so it is removed when the view is destroyed.
        // Being added late, it runs ahead of callbacks added earlier, such as the fragment
        // manager's own.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (canGoBack()) {
                            getParentFragmentManager().popBackStack();
                        } else {
                            // Hands over the parent fragment manager, so the subclass decides how
                            // to leave the flow.
                            onPopFlow(getParentFragmentManager());
                        }
                    }
                });
        return root;
    }
}
