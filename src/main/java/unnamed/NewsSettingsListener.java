/*
 * The news settings screen's listeners, by kind. 0: the screen's settings listener (news turned on
 * or off redraws the chips, which show unselected while news is off). 3: the holder's listener
 * (reload the screen's state).
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.NewsCategoriesSettingsFragment;

public final class NewsSettingsListener implements BaseSettingsNewFragment.Listener, Runnable {
    @NonNull
    public final NewsCategoriesSettingsFragment fragment;
    public final int kind;

    public NewsSettingsListener(@NonNull NewsCategoriesSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPreferenceChanged(@NonNull String key) {
        if (kind == 0 && NewsSettings.NEWS_ENABLED.equals(key) && fragment.categoryAdapter != null) {
            fragment.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void run() {
        if (kind == 3) {
            fragment.newsViewModel.reload();
        }
    }
}
