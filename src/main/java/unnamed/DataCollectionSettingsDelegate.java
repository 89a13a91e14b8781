/*
 * The data-collection screen's settings delegate.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.DataCollectionSettingsFragment;

/**
 * A settings delegate for the data-collection screen; the code here only keeps a reference to that
 * screen and adds no behaviour of its own.
 */
public final class DataCollectionSettingsDelegate implements BaseSettingsNewFragment.SettingsDelegate {
    @NonNull
    public final DataCollectionSettingsFragment fragment;

    public DataCollectionSettingsDelegate(@NonNull DataCollectionSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
