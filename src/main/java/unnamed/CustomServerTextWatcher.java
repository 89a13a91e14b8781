/* Hands each change of the custom DNS server text to the secure DNS screen. */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

public final class CustomServerTextWatcher implements TextWatcher {
    @NonNull private final SecureDnsSettingsFragment fragment;

    public CustomServerTextWatcher(@NonNull SecureDnsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.onCustomServerChanged(s);
    }
}
