/*
 * View binding for a dialog choice row whose layout root is itself a radio button, so both fields
 * point to the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;
import com.opera.android.custom_views.RadioButton;

public final class RadioButtonChoiceHolder implements ViewBinding {

    @NonNull
    public final RadioButton rootView;

    @NonNull
    public final RadioButton rbChoice;

    public RadioButtonChoiceHolder(@NonNull RadioButton rootView, @NonNull RadioButton rbChoice) {
        this.rootView = rootView;
        this.rbChoice = rbChoice;
    }

    @NonNull
    public static RadioButtonChoiceHolder inflate(@NonNull LayoutInflater inflater,  LinearLayout parent) {
        // The item is inflated detached and then added to parent explicitly, so a null parent
        // throws here. The root must be a RadioButton, or the cast below fails.
        View item = inflater.inflate(R.layout.dialog_radio_button_choice_item, parent, false);
        parent.addView(item);
        if (item == null) {
            throw new NullPointerException("rootView");
        }
        RadioButton rbChoice = (RadioButton) item;
        return new RadioButtonChoiceHolder(rbChoice, rbChoice);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
