/*
 * The save and cancel buttons at the bottom of an input screen.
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

public final class ButtonsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialButton saveButton;
    @NonNull public final MaterialButton cancelButton;

    /**
     * The constructor is private, so inflate is the only way to get a binding.
     */
    private ButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton saveButton,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static ButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated with attachToRoot false, so the cast view is the LinearLayout
        // itself rather than parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.save_cancel_buttons, parent, false);
        // The row is added to parent here, so each inflate call adds one more row of buttons.
        parent.addView(root);
        // The buttons are looked up inside the new row, not in parent, so another row's buttons
        // are never picked up.
        return new ButtonsBinding(root, root.findViewById(R.id.save_button), root.findViewById(R.id.cancel_button));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
