/*
 * Click listener of the reader-mode row: steps the reader-mode setting (named by the row's tag)
 * through off, on and automatic.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;
import com.opera.android.settings.NewsCategoriesSettingsFragment;
import com.opera.android.settings.SettingsManager;

public final class ReaderModeClickListener implements View.OnClickListener {
    @NonNull
    public final NewsCategoriesSettingsFragment fragment;
    @NonNull
    public final String key;

    public ReaderModeClickListener(@NonNull NewsCategoriesSettingsFragment fragment, @NonNull String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        SettingsManager settings = OperaApplication.from(view.getContext()).getSettingsManager();
        settings.setInt((settings.getInt(key) + 1) % NewsSettingsState.ReaderMode.values().length, key);
    }
}
