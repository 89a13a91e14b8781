/*
 * What the news settings screen shows: news on/off, the reader mode, news language, local city
 * and personalization (null: the row is hidden) and the categories.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.browser.opera.R;

/**
 * An immutable snapshot; NewsSettingsViewModel.reload builds a new one for each change instead of
 * changing one in place.
 */
public final class NewsSettingsState {
    /**
     * Constant order matters: the view model picks the mode by index from the stored int modulo 3,
     * so 0 is OFF, 1 is ON and 2 is AUTO.
     */
    public enum ReaderMode {
        OFF(R.string.news_reader_mode_off),
        ON(R.string.news_reader_mode_on),
        AUTO(R.string.news_reader_mode_auto);

        public final int labelResId;

        ReaderMode(int labelResId) {
            this.labelResId = labelResId;
        }

        @NonNull
        public String getLabel(@NonNull Resources resources) {
            // Resolves the label string in the given resources' current configuration.
            return resources.getString(labelResId);
        }
    }

    /**
     * Unlike ReaderMode it has no getLabel, so callers resolve labelResId themselves.
     */
    public enum Personalization {
        ON(R.string.news_personalization_on),
        OFF(R.string.news_personalization_off);

        public final int labelResId;

        Personalization(int labelResId) {
            this.labelResId = labelResId;
        }
    }

    public static final class NewsLanguage {
        @NonNull
        public final String displayName;

        public NewsLanguage(@NonNull String displayName) {
            this.displayName = displayName;
        }
    }

    public static final class City {
        @NonNull
        public final String name;

        public City(@NonNull String name) {
            this.name = name;
        }
    }

    /**
     * language, city and personalization may be null; the view model leaves city null when no
     * "news_city" is stored.
     */
    public final boolean newsEnabled;
    public final ReaderMode readerMode;
    public final NewsLanguage language;
    public final City city;
    public final Personalization personalization;
    @NonNull
    public final CategoriesState categories;

    public NewsSettingsState(boolean newsEnabled, ReaderMode readerMode, NewsLanguage language, City city,
            Personalization personalization, @NonNull CategoriesState categories) {
        this.newsEnabled = newsEnabled;
        this.readerMode = readerMode;
        this.language = language;
        this.city = city;
        this.personalization = personalization;
        // categories is never null; it is Loading, Loaded or Unavailable as set by the view model.
        this.categories = categories;
    }
}
