/*
 * A text watcher that does nothing; subclasses override the calls they need.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangeAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
