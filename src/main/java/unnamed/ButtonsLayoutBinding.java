/*
 * The Flow onboarding's buttons: connect a device, learn more.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds views its creator has already found.
 */
public final class ButtonsLayoutBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialButton connectDeviceButton;
    @NonNull public final MaterialButton learnMoreButton;

    public ButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton connectDeviceButton,
            @NonNull MaterialButton learnMoreButton) {
        this.rootView = rootView;
        this.connectDeviceButton = connectDeviceButton;
        this.learnMoreButton = learnMoreButton;
    }

    /**
     * getRoot hands back the LinearLayout that holds both buttons.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
