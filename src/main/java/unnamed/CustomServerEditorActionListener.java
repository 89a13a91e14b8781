/*
 * An editor action listener of the secure DNS screen; the kind says which: 0 ends editing of the
 * custom server field on "done" (clears its focus and hides the keyboard).
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CustomServerEditorActionListener implements TextView.OnEditorActionListener {
    @NonNull private final SecureDnsSettingsFragment fragment;
    private final int kind;

    public CustomServerEditorActionListener(@NonNull SecureDnsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                view.clearFocus();
                InputMethodManager input = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
