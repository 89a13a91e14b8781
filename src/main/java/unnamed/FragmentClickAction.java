/*
 * Click on a button of a screen; code 13 is the Flow onboarding's "connect device": it pairs a
 * device through the Flow service and keeps the opening of the Flow screen for when the
 * onboarding pauses connected.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.opera.android.flow.FlowFragment;

public final class FragmentClickAction implements View.OnClickListener {
    @NonNull public final Fragment fragment;
    public final int code;

    public FragmentClickAction(@NonNull Fragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 13:
                FlowOnboardingFragment onboarding = (FlowOnboardingFragment) fragment;
                onboarding.pendingAction = () -> onboarding.getParentFragmentManager().beginTransaction()
                        .replace(com.browser.opera.R.id.fragment_container,
                                new FlowFragment(onboarding.touchHandler, onboarding.settingsManager), "flow")
                        .addToBackStack("flow")
                        .commit();
                onboarding.touchHandler.pair(device -> onboarding.settingsManager.preferences.edit()
                        .putString("my_flow_device", device).apply());
                break;
            default:
                break;
        }
    }
}
