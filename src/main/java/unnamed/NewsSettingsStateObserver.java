/*
 * Observer of a screen's state, by kind. 0: the news settings screen applies each state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.opera.android.settings.NewsCategoriesSettingsFragment;

public final class NewsSettingsStateObserver implements Observer<NewsSettingsState> {
    @NonNull
    public final NewsCategoriesSettingsFragment fragment;
    public final int kind;

    public NewsSettingsStateObserver(@NonNull NewsCategoriesSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(NewsSettingsState state) {
        fragment.applyState(state);
    }
}
