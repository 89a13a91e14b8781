/*
 * The news settings, kept in the app's settings: news on/off (the "Show news" switch), the news
 * backend, the news locale and the feed server's address ("news_feed_server_url").
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.SettingsManager;

/**
 * The flags "settings_news" and "news_feed_server_url" are read through the SettingsManager; the
 * backend lives under "news_backend" and the locale in its own keys.
 */
public final class NewsSettings {
    public static final String FEED_SERVER_URL = "news_feed_server_url";
    public static final String NEWS_ENABLED = "settings_news";

    @NonNull
    public final SettingsManager settings;
    @NonNull
    public final NewsLocaleSettings locale;
    @NonNull
    public final FeedSettings feedSettings = new FeedSettings();
    /**
     * Null until ensureLoaded or setType; callers reading it directly must call ensureLoaded
     * first.
     */
    public NewsBackend type;

    public NewsSettings(@NonNull SettingsManager settings) {
        this.settings = settings;
        this.locale = new NewsLocaleSettings(settings.preferences);
    }

    public void ensureLoaded() {
        if (type == null) {
            // With nothing stored the default NewsFeed id is read; an unknown stored id makes
            // fromId return null, which also falls back to NewsFeed.
            NewsBackend stored = NewsBackend.fromId(settings.preferences.getInt("news_backend", NewsBackend.NewsFeed.id));
            type = stored != null ? stored : NewsBackend.NewsFeed;
        }
    }

    /**
     * Updates memory and storage together, so a later ensureLoaded keeps this value.
     */
    public void setType(@NonNull NewsBackend backend) {
        type = backend;
        settings.preferences.edit().putInt("news_backend", backend.id).apply();
    }

    public boolean isNewsEnabled() {
        return isEnabled(settings);
    }

    public void setNewsEnabled(boolean enabled) {
        settings.setBoolean(enabled, NEWS_ENABLED);
    }

    /**
     * Static form for callers holding only a SettingsManager.
     */
    public static boolean isEnabled(@NonNull SettingsManager settings) {
        return settings.getBoolean(NEWS_ENABLED);
    }

    @NonNull
    public String getFeedServerUrl() {
        // Unset gives an empty string, which makes the category fetch fail at once.
        return settings.preferences.getString(FEED_SERVER_URL, "");
    }
}
