/*
 * Shows an onboarding screen inside a flow. It inflates a layout and a two-button bar into
 * containers handed in by the base class, keeps their bindings only while the view exists, and
 * reapplies horizontal margins to them on configuration change. The injected touchHandler and
 * settingsManager are always used together through isConnected. That check decides whether the
 * deferred action runs on pause, and which tagged back stack entry popFlowFragments tries first.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.flow.FlowFragment;
import com.opera.android.ScreenConfig;
import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.TouchHandler;

public final class FlowOnboardingFragment extends BaseFlowFragment implements OnboardingHost {
    public static final int NO_FLAGS = 0;

    /**
     * Passed together with settingsManager to isConnected; both are final, so they keep the
     * instances given to the constructor.
     */
    @NonNull
    public final TouchHandler touchHandler;
    @NonNull
    public final SettingsManager settingsManager;

    /**
     * Both bindings are set by onCreateLayout and onCreateButtons and cleared in onDestroyView, so
     * they are null whenever no view exists.
     */
    public FlowOnboardingBinding onboardingBinding;
    public ButtonsLayoutBinding buttonsBinding;

    /**
     * Runs at most once, on the next pause, and only if isConnected holds at that moment; it is
     * dropped either way.
     */
    public Runnable pendingAction;

    /**
     * Builds the config passed to the base constructor; the title is written straight onto
     * builder.config after the flag is set, so the returned config carries both.
     */
    private static ScreenConfig createConfig() {
        ScreenConfig.Builder builder = ScreenConfig.Builder.create(2);
        builder.setFlag(2, true);
        ScreenConfig config = builder.config;
        config.titleResId = R.string.flow_title;
        return config;
    }

    public FlowOnboardingFragment(@NonNull TouchHandler touchHandler, @NonNull SettingsManager settingsManager) {
        super(createConfig());
        this.touchHandler = touchHandler;
        this.settingsManager = settingsManager;
    }

    /**
     * Same tag that popFlowFragments falls back to.
     */
    @NonNull
    @Override
    public final String getTagName() {
        return "flow-onboarding";
    }

    @Override
    public final void onPopFlow(@NonNull FragmentManager fragmentManager) {
        // The boolean result of popFlowFragments is ignored here.
        popFlowFragments(fragmentManager);
    }

    @Override
    public final boolean canGoBack() {
        FragmentManager fm = getParentFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        // Example: a count of 2 whose entry at index 0 is named "flow" drops to 1, so the method
        // returns false; a count of 3 with the same entry becomes 2 and gives true.
        if (backStackEntryCount > 1 && "flow".equals(fm.getBackStackEntryAt(backStackEntryCount - 2).getName())) {
            // Don't count the flow fragment beneath this one
            backStackEntryCount--;
        }
        return backStackEntryCount > 1;
    }

    @Override
    public final void onCreateButtons(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.my_flow_onboarding_buttons_layout, container, false /* attachToRoot */);
        container.addView(rootView);
        // missingId always holds the first button that was not found, so the error names connect
        // device if it is absent, and learn more if only that one is.
        int missingId = R.id.connect_device_button;
        MaterialButton connectDeviceButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.connect_device_button);
        if (connectDeviceButton != null) {
            missingId = R.id.learn_more_button;
            MaterialButton learnMoreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.learn_more_button);
            if (learnMoreButton != null) {
                // Listeners are attached only after both views are found; if either is missing, no
                // binding is stored and the method throws.
                buttonsBinding = new ButtonsLayoutBinding((LinearLayout) rootView, connectDeviceButton, learnMoreButton);
                connectDeviceButton.setOnClickListener(new FragmentClickAction(this, 13));
                buttonsBinding.learnMoreButton.setOnClickListener(new StaticClickAction(1));
                return;
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.my_flow_onboarding_layout, container, false /* attachToRoot */);
        container.addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout layout = (LinearLayout) rootView;
        // The same LinearLayout fills both binding slots, and onConfigurationChanged later reads
        // it back as layout.
        onboardingBinding = new FlowOnboardingBinding(layout, layout);
    }

    /**
     * Sets the left and right margins to the dimension and keeps the top and bottom ones; views
     * whose layout params are not MarginLayoutParams are left unchanged.
     */
    public static void applyHorizontalMargins(@NonNull View view) {
        final int horizontalMargin = view.getResources().getDimensionPixelSize(R.dimen.my_flow_onboarding_margin_horizontal);
        ViewMargins.Side side = ViewMargins.HORIZONTAL;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Skipping margins that are already equal avoids a needless setLayoutParams call,
            // which requests a new layout.
            if (layoutParams.leftMargin != horizontalMargin || layoutParams.rightMargin != horizontalMargin) {
                layoutParams.setMargins(horizontalMargin, layoutParams.topMargin, horizontalMargin,
                        layoutParams.bottomMargin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The condition is checked at pause time, after super.onPause, not when the action was
        // stored.
        if (settingsManager.isConnected(touchHandler) && pendingAction != null) {
            pendingAction.run();
        }
        // Cleared even when not run, so a stale action never fires on a later pause.
        pendingAction = null;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the bindings hold no views past this point.
        onboardingBinding = null;
        buttonsBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Covers configuration changes that arrive while no view exists, or before both layouts
        // have been created.
        if (onboardingBinding != null && buttonsBinding != null) {
            applyHorizontalMargins(onboardingBinding.layout);
            applyHorizontalMargins(buttonsBinding.connectDeviceButton);
            applyHorizontalMargins(buttonsBinding.learnMoreButton);
        }
    }

    /**
     * Pops the {@link FlowFragment}, or else the flow onboarding fragment, from the back stack.
     *
     * @return {@code true} if back stack was modified.
     */
    public static boolean popFlowFragments(@NonNull FragmentManager fragmentManager) {
        // If no "flow" fragment is found, or it reports isConnected, only the "flow-onboarding"
        // call runs. Otherwise the "flow" call runs first, and the "flow-onboarding" call is tried
        // only if that one returns false; a true result from the first call is returned directly.
        final FlowFragment flowFragment = (FlowFragment) fragmentManager.findFragmentByTag("flow");
        if ((flowFragment == null || flowFragment.settingsManager.isConnected(flowFragment.touchHandler))
                || !fragmentManager.popBackStackImmediate("flow", FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
            return fragmentManager.popBackStackImmediate("flow-onboarding", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        return true;
    }
}
