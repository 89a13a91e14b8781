/*
 * Builds the passphrase dialog: the themed dialog's onCreate inflates the content layout into its
 * container, binds the three required views and wires the text field, the reset link and the two
 * standard buttons. The binding is stored on the fragment, so it exists only after the dialog has
 * been created and is replaced each time onCreate runs. If any required view is absent, creation
 * fails with an exception naming that view.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaTextInputEditText;

public class PassphraseDialogFragment extends BaseDialogFragment {

    public static final int NO_FLAGS = 0;

    public PassphraseDialogBinding binding;

    @NonNull
    @Override
    public final Dialog createDialog(Bundle bundle) {
        return new ThemedDialog(this.getHostContext()) {

            public static final int DEFAULT_FLAGS = 0;

            @Override
            public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // attachToRoot is false because the view is added explicitly on the next line; the
                // container must exist, or addView throws.
                View inflate = LayoutInflater.from(this.getContext()).inflate(com.browser.opera.R.layout.enter_passphrase_dialog_content, (ViewGroup)this.findViewById(com.browser.opera.R.id.content_layout_container), false);
                ((ViewGroup)this.findViewById(com.browser.opera.R.id.content_layout_container)).addView(inflate);
                // missingId starts at the first view checked and moves on as each lookup succeeds,
                // so the exception names the first absent view: with the field present but the
                // container absent, it reports passphrase_container.
                int missingId = com.browser.opera.R.id.passphrase;
                OperaTextInputEditText operaTextInputEditText = (OperaTextInputEditText) ViewBindings.findChildViewById(inflate, com.browser.opera.R.id.passphrase);
                if (operaTextInputEditText != null) {
                    TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(inflate, com.browser.opera.R.id.passphrase_container);
                    if (textInputLayout != null) {
                        MaterialButton resetLink = (MaterialButton)ViewBindings.findChildViewById(inflate, com.browser.opera.R.id.reset_link);
                        if (resetLink != null) {
                            // The layout root must be a LayoutDirectionLinearLayout, or this cast
                            // fails.
                            LayoutDirectionLinearLayout parent = (LayoutDirectionLinearLayout) inflate;
                            PassphraseDialogFragment.this.binding = new PassphraseDialogBinding(parent, operaTextInputEditText, textInputLayout, resetLink);
                            PassphraseDialogFragment.this.binding.passphrase.addTextChangedListener(new TextChangeAdapter() {
                                @Override
                                public final void onTextChanged(@NonNull CharSequence sequence, int start, int before, int count) {
                                    // Runs on every text change, clearing the error shown on the
                                    // container.
                                    PassphraseDialogFragment.this.binding.passphraseContainer.setError(null);
                                }
                            });
                            PassphraseDialogFragment.this.binding.resetLink.setOnClickListener(new DialogClickAction(this, 3));
                            // button1 and button2 are the dialog's positive and negative buttons;
                            // they are shown, relabelled Done and Cancel, and given handlers with
                            // codes 6 and 9.
                            final TextView button = (TextView) this.findViewById(android.R.id.button1);
                            button.setVisibility(View.VISIBLE);
                            button.setText(com.browser.opera.R.string.done_button);
                            button.setOnClickListener(new DialogClickHandler(this, 6));
                            final TextView button2 = (TextView) this.findViewById(android.R.id.button2);
                            button2.setVisibility(View.VISIBLE);
                            button2.setText(com.browser.opera.R.string.cancel_button);
                            button2.setOnClickListener(new DialogClickListener(this, 9));
                            // Returning here skips the throw below, so that throw is reached only
                            // when a required view is absent.
                            return;
                        } else {
                            missingId = com.browser.opera.R.id.reset_link;
                        }
                    } else {
                        missingId = com.browser.opera.R.id.passphrase_container;
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        };
    }
}
