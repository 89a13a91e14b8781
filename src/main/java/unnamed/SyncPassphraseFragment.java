/*
 * Screen where the user types a new sync passphrase twice before saving it. Both fields feed one
 * PassphraseTextWatcher, which reruns validatePassphrases and enables or disables the save button
 * to match. Saving passes the passphrase to N.MOhWZGtg when feature 1 is enabled. If it is
 * accepted, the screen waits briefly for the SyncManager to initialize and then closes; any other
 * outcome shows SyncErrorDialog and closes it. If the fragment is not ready to close, the request
 * is kept in pendingValidation and onResume finishes it.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseFragment;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.sync.SyncManager;
import com.opera.android.utilities.Threads;

public class SyncPassphraseFragment extends BaseFragment implements BaseFragment.Host {
    public static final int DEFAULT_ID = 0;
    /**
     * Cancel and save buttons, used when the fragment is not inline; inline mode goes through
     * updateSaveButton instead.
     */
    public ButtonsBinding buttonBinding;
    public Runnable onStopAction;
    /**
     * Set once a successful save wants the screen closed; onResume clears it and dismisses when
     * that could not happen right away.
     */
    public boolean pendingValidation;
    /**
     * Assigned in bindViews, so validatePassphrases needs the view bound first.
     */
    public PassphraseBinding views;

    /**
     * Error dialog whose positive button posts a RestartEvent.
     */
    public static final class SyncErrorDialog extends AlertDialogRequest {
        @Override
        public final String getNegativeButtonText(@NonNull Context context) {
            return context.getString(R.string.cancel_button);
        }

        @Override
        public final String getPositiveButtonText(@NonNull Context context) {
            return context.getString(R.string.sync_fatal_error_restart_button);
        }

        @Override
        public final void onCreateDialog(@NonNull AlertDialog.Builder builder) {
            builder.setTitle(R.string.sync_fatal_error_title);
            builder.setMessage(R.string.sync_fatal_error_message);
        }

        @Override
        public final void onPositiveButtonClicked(@NonNull AlertDialog alertDialog) {
            EventDispatcher.post(new RestartEvent());
        }

        public SyncErrorDialog() {
            super(false);
        }
    }

    /**
     * One instance listens for text changes on both fields and for focus and editor actions on the
     * confirm field; every path refreshes the save button the same way.
     */
    public final class PassphraseTextWatcher extends TextChangeAdapter implements View.OnFocusChangeListener, TextView.OnEditorActionListener {
        @Override
        public final void afterTextChanged(Editable editable) {
            SyncPassphraseFragment fragment = SyncPassphraseFragment.this;
            boolean valid = fragment.validatePassphrases(false);
            if (fragment.isInline) {
                fragment.updateSaveButton(valid);
            } else {
                fragment.buttonBinding.saveButton.setEnabled(valid);
            }
        }

        @Override
        public final boolean onEditorAction(@NonNull TextView textView, int actionId, KeyEvent keyEvent) {
            // Handles only IME_ACTION_DONE or an Enter key press-down;
            // anything else returns false so default editor handling still runs.
            if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                return false;
            }
            SyncPassphraseFragment fragment = SyncPassphraseFragment.this;
            boolean valid = fragment.validatePassphrases(false);
            if (fragment.isInline) {
                fragment.updateSaveButton(valid);
            } else {
                fragment.buttonBinding.saveButton.setEnabled(valid);
            }
            // After refreshing the button the keyboard is hidden, and returning true consumes the
            // action.
            ViewUtils.hideKeyboard(fragment.getView());
            return true;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                SyncPassphraseFragment fragment = SyncPassphraseFragment.this;
                boolean valid = fragment.validatePassphrases(false);
                if (fragment.isInline) {
                    fragment.updateSaveButton(valid);
                } else {
                    fragment.buttonBinding.saveButton.setEnabled(valid);
                }
            }
        }
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void dismissSelf() {
        dismissFragment();
    }

    @Override
    public final void onConfirm() {
        // Only a matching, non-empty pair proceeds; otherwise the save button is just disabled.
        if (validatePassphrases(false)) {
            SyncAccess.getManager();
            String passphrase = this.views.enterPassphrase.getText().toString();
            // result starts as failure and becomes 0 only when feature 1 is on and the
            // native call accepts the passphrase, so with the feature off every save ends in the
            // error dialog.
            int result = 1;
            if (FeatureGate.isEnabled(1) && N.MOhWZGtg(passphrase)) {
                result = 0;
            }
            if (result == 0) {
                // Success starts polling for SyncManager initialization from attempt 0 instead of
                // closing at once.
                retryValidation(0);
                return;
            }
            // Any rejection shows the restart dialog on the host activity and then closes this
            // screen.
            ((DialogQueue) getHostActivity().getSystemService(DialogQueue.SERVICE)).enqueue(new SyncErrorDialog());
            dismissFragment();
            return;
        }
        if (this.isInline) {
            updateSaveButton(false);
        } else {
            this.buttonBinding.saveButton.setEnabled(false);
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.save;
    }

    @Override
    public final void createContentView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Save runs the same onConfirm as the host's confirm action, and cancel dismisses.
        this.buttonBinding = ButtonsBinding.inflate(layoutInflater, viewGroup);
        String string = getString(R.string.save);
        this.buttonBinding.saveButton.setText(string);
        this.buttonBinding.saveButton.setOnClickListener(view -> onConfirm());
        this.buttonBinding.cancelButton.setText(getString(R.string.cancel_button));
        this.buttonBinding.cancelButton.setOnClickListener(view -> dismissSelf());
    }

    @Override
    public final void bindViews(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.create_sync_passphrase, viewGroup, false);
        viewGroup.addView(root);
        // missingId always holds the ID being looked up, so when a lookup returns null the exception at
        // the end names that exact view.
        int missingId = R.id.confirm_passphrase;
        OperaTextInputEditText operaTextInputEditText = (OperaTextInputEditText) ViewBindings.findChildViewById(root, R.id.confirm_passphrase);
        if (operaTextInputEditText != null) {
            missingId = R.id.confirm_passphrase_container;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.confirm_passphrase_container);
            if (textInputLayout != null) {
                missingId = R.id.enter_passphrase;
                OperaTextInputEditText operaTextInputEditText2 = (OperaTextInputEditText) ViewBindings.findChildViewById(root, R.id.enter_passphrase);
                if (operaTextInputEditText2 != null) {
                    missingId = R.id.enter_passphrase_container;
                    if (((TextInputLayout) ViewBindings.findChildViewById(root, R.id.enter_passphrase_container)) != null) {
                        missingId = R.id.info_header_1;
                        // The header, icon and text views are only checked for presence; the
                        // binding keeps just the root and the passphrase fields.
                        if (((StylingTextView) ViewBindings.findChildViewById(root, R.id.info_header_1)) != null) {
                            missingId = R.id.info_header_2;
                            if (((StylingTextView) ViewBindings.findChildViewById(root, R.id.info_header_2)) != null) {
                                missingId = R.id.info_header_3;
                                if (((StylingTextView) ViewBindings.findChildViewById(root, R.id.info_header_3)) != null) {
                                    missingId = R.id.info_icon;
                                    if (((StylingImageView) ViewBindings.findChildViewById(root, R.id.info_icon)) != null) {
                                        missingId = R.id.info_text_1;
                                        if (((StylingTextView) ViewBindings.findChildViewById(root, R.id.info_text_1)) != null) {
                                            missingId = R.id.info_text_2;
                                            if (((StylingTextView) ViewBindings.findChildViewById(root, R.id.info_text_2)) != null) {
                                                missingId = R.id.info_text_3;
                                                if (((StylingTextView) ViewBindings.findChildViewById(root, R.id.info_text_3)) != null) {
                                                    this.views = new PassphraseBinding((LayoutDirectionRelativeLayout) root, operaTextInputEditText, textInputLayout, operaTextInputEditText2);
                                                    // A single watcher serves every registration; only
                                                    // the confirm field gets focus and editor-action
                                                    // listeners.
                                                    PassphraseTextWatcher passphraseTextWatcher = new PassphraseTextWatcher();
                                                    this.views.confirmPassphrase.setOnFocusChangeListener(passphraseTextWatcher);
                                                    this.views.confirmPassphrase.setOnEditorActionListener(passphraseTextWatcher);
                                                    this.views.confirmPassphrase.addTextChangedListener(passphraseTextWatcher);
                                                    this.views.enterPassphrase.addTextChangedListener(passphraseTextWatcher);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStopAction, when set, runs each time the fragment stops.
        Runnable runnable = this.onStopAction;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Completes a dismissal requested while the fragment was not ready; posting it lets
        // onResume return before the fragment is removed.
        if (this.pendingValidation) {
            this.pendingValidation = false;
            Threads.post(() -> dismissFragment());
        }
    }

    public SyncPassphraseFragment() {
        super(createConfig());
    }

    private static BaseFragment.Config createConfig() {
        BaseFragment.Config.Builder ofType = BaseFragment.Config.Builder.setFlags(2);
        ofType.config.title = R.string.create_passphrase_title;
        ofType.set(1, false);
        return ofType.config;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Validates quietly (true) on first display, so a mismatch already present shows no error
        // before the user types, while the save button still reflects the state.
        boolean validatePassphrases = validatePassphrases(true);
        if (this.isInline) {
            updateSaveButton(validatePassphrases);
        } else {
            this.buttonBinding.saveButton.setEnabled(validatePassphrases);
        }
    }

    /**
     * True only when both fields are non-empty and equal. An empty field gives false with the
     * error cleared; a mismatch gives false and shows incorrect_passphrase unless quiet is true, which
     * clears it instead. Example: abc and abd with quiet false give false plus the error; abc and abc
     * give true.
     */
    public final boolean validatePassphrases(boolean quiet) {
        int i;
        TextInputLayout textInputLayout;
        String obj = this.views.enterPassphrase.getText().toString();
        String obj2 = this.views.confirmPassphrase.getText().toString();
        if (!obj.isEmpty() && !obj2.isEmpty()) {
            if (!obj.equals(obj2)) {
                textInputLayout = this.views.confirmPassphraseLayout;
                if (quiet) {
                    i = 0;
                } else {
                    i = R.string.incorrect_passphrase;
                }
                // Resource 0 means no message, so setError(null) removes any visible error.
                if (i != 0) {
                    obj2 = getString(i);
                } else {
                    obj2 = null;
                }
                textInputLayout.setError(obj2);
                return false;
            }
            this.views.confirmPassphraseLayout.setError(null);
            return true;
        }
        this.views.confirmPassphraseLayout.setError(null);
        return false;
    }

    /**
     * attempt counts the tries. While SyncManager is not initialized, attempts 0 to 4 each retry after
     * 100 ms, so after about 500 ms attempt 5 skips the check and proceeds anyway.
     */
    public final void retryValidation(int attempt) {
        if (attempt < 5) {
            SyncAccess.getManager();
            if (!SyncManager.isInitialized()) {
                Threads.postDelayed(() -> retryValidation(attempt + 1), 100L);
                return;
            }
        }
        // The flag stops a second dismissal from starting; when the fragment is not ready it stays
        // set and onResume dismisses later.
        if (!this.pendingValidation) {
            this.pendingValidation = true;
            if (isReady()) {
                dismissFragment();
            }
        }
    }
}
