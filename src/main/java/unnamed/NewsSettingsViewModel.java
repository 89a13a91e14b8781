/*
 * The news settings screen's state, made from the app's news settings and the category store.
 * While the screen observes it, it follows every settings change; the categories are fetched once
 * (Loading until they arrive, Unavailable while news is off or when the fetch failed).
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import java.util.List;
import java.util.Locale;

public final class NewsSettingsViewModel {
    @NonNull
    private final OperaApplication app;
    /**
     * Null until the first successful fetch; after that it is kept, and categories are not fetched
     * again.
     */
    private List<SelectableChipItem> items;
    private boolean fetching;
    /**
     * Once a fetch fails, later reloads start no new fetch, and categories stay Unavailable.
     */
    private boolean failed;
    /**
     * Any changed preference key rebuilds the whole state.
     */
    private final PreferenceObserver settingsObserver = key -> reload();
    private final MutableLiveData<NewsSettingsState> state = new MutableLiveData<NewsSettingsState>() {
        @Override
        protected void onActive() {
            // Observes settings only while the LiveData has active observers, and reloads at once
            // so a returning screen sees the current state.
            app.getSettingsManager().addObserver(settingsObserver);
            reload();
        }

        @Override
        protected void onInactive() {
            app.getSettingsManager().removeObserver(settingsObserver);
        }
    };

    public NewsSettingsViewModel(@NonNull Context context) {
        app = OperaApplication.from(context);
    }

    @NonNull
    public LiveData<NewsSettingsState> getState() {
        return state;
    }

    /**
     * Calls setValue, so it must run on the main thread; the fetch callback arrives there through
     * the category manager's handler.
     */
    public void reload() {
        NewsSettings news = app.getNewsSettings();
        SettingsManager settings = app.getSettingsManager();
        boolean enabled = news.isNewsEnabled();
        // The guards allow at most one fetch at a time and none while news is off.
        if (enabled && items == null && !fetching && !failed) {
            fetching = true;
            NewsCategoryManager manager = app.getNewsCategoryManager();
            manager.fetch(success -> {
                fetching = false;
                failed = !success;
                if (success) {
                    items = manager.loadChipItems();
                }
                // Reloading again rebuilds the state: Loaded after success, Unavailable after
                // failure.
                reload();
            });
        }
        // Trace: news on, no items, fetch in flight gives Loading; if the fetch fails, fetching
        // becomes false and failed true, so the next reload gives Unavailable.
        CategoriesState categories = !enabled ? CategoriesState.Unavailable.INSTANCE
                : items != null ? new CategoriesState.Loaded(items)
                : fetching ? CategoriesState.Loading.INSTANCE : CategoriesState.Unavailable.INSTANCE;
        // The modulo keeps the index in range for non-negative values; for example, a stored 4
        // gives 4 % 3 = 1, which is ON.
        NewsSettingsState.ReaderMode readerMode = NewsSettingsState.ReaderMode.values()[settings.getInt("reader_mode") % 3];
        // Only the language code is used, and the name is shown in the device's default locale.
        String language = new Locale(news.locale.current.language).getDisplayLanguage();
        String city = settings.preferences.getString("news_city", null);
        state.setValue(new NewsSettingsState(enabled, readerMode, new NewsSettingsState.NewsLanguage(language),
                city != null ? new NewsSettingsState.City(city) : null,
                settings.getPersonalizedNews() ? NewsSettingsState.Personalization.ON : NewsSettingsState.Personalization.OFF,
                categories));
    }
}
