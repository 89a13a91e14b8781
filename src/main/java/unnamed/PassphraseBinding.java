/*
 * The views of the create-passphrase screen that the screen works with.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaTextInputEditText;

/**
 * Holds the create-passphrase layout's views as final fields, each set once in the constructor.
 * Through getRoot it hands the root layout to the ViewBinding contract, so code that only knows
 * ViewBinding can attach the whole screen.
 */
public final class PassphraseBinding implements ViewBinding {
    @NonNull public final LayoutDirectionRelativeLayout rootView;
    @NonNull public final OperaTextInputEditText confirmPassphrase;
    /**
     * Only the confirm field's TextInputLayout wrapper is kept; the enter field is held without
     * one.
     */
    @NonNull public final TextInputLayout confirmPassphraseLayout;
    @NonNull public final OperaTextInputEditText enterPassphrase;

    public PassphraseBinding(@NonNull LayoutDirectionRelativeLayout rootView,
            @NonNull OperaTextInputEditText confirmPassphrase, @NonNull TextInputLayout confirmPassphraseLayout,
            @NonNull OperaTextInputEditText enterPassphrase) {
        this.rootView = rootView;
        this.confirmPassphrase = confirmPassphrase;
        this.confirmPassphraseLayout = confirmPassphraseLayout;
        this.enterPassphrase = enterPassphrase;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
