/* Hands each change of the custom DNS server text to the secure DNS screen. */
package unnamed;

import android.text.Editable;

import androidx.annotation.NonNull;

public final class CustomServerTextWatcher extends TextChangeAdapter {
    @NonNull private final SecureDnsSettingsFragment fragment;

    public CustomServerTextWatcher(@NonNull SecureDnsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.onCustomServerChanged(s);
    }
}
