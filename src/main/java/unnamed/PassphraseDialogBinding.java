/*
 * The views of the enter-passphrase dialog's content.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaTextInputEditText;

/**
 * Holds the enter-passphrase dialog content's views as final fields, each set once in the
 * constructor. It exposes the root layout to ViewBinding through getRoot, so the dialog can take
 * the content as one view.
 */
public final class PassphraseDialogBinding implements ViewBinding {
    @NonNull public final LayoutDirectionLinearLayout rootView;
    @NonNull public final OperaTextInputEditText passphrase;
    /**
     * The TextInputLayout that wraps the passphrase field, kept apart from the field whose text is
     * read.
     */
    @NonNull public final TextInputLayout passphraseContainer;
    /**
     * A MaterialButton, so callers react to it with a click listener.
     */
    @NonNull public final MaterialButton resetLink;

    public PassphraseDialogBinding(@NonNull LayoutDirectionLinearLayout rootView,
            @NonNull OperaTextInputEditText passphrase, @NonNull TextInputLayout passphraseContainer,
            @NonNull MaterialButton resetLink) {
        this.rootView = rootView;
        this.passphrase = passphrase;
        this.passphraseContainer = passphraseContainer;
        this.resetLink = resetLink;
    }

    /**
     * Returns the same layout stored in rootView, non-null as ViewBinding requires.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
