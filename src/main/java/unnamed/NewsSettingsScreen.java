/*
 * Makes the news settings screen with its view model, language row binder and listener holder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.opera.android.settings.ListenerHolder;
import com.opera.android.settings.NewsCategoriesSettingsFragment;

public final class NewsSettingsScreen {
    private NewsSettingsScreen() {
    }

    @NonNull
    public static NewsCategoriesSettingsFragment create(@NonNull FragmentActivity activity) {
        ListenerHolder holder = new ListenerHolder();
        return new NewsCategoriesSettingsFragment(new SettingsStateHolder(), new NewsSettingsViewModel(activity),
                new LanguageButtonBinder(activity, holder), holder);
    }
}
