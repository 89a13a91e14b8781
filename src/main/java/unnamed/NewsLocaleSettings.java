/*
 * The news locale setting, kept in the settings' SharedPreferences (device locale until set);
 * observers hear of each change.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

import java.util.Locale;

public final class NewsLocaleSettings {
    @NonNull
    public final ListenerRegistry<LocaleObserver> observers = new ListenerRegistry<>();
    @NonNull
    private final SharedPreferences prefs;
    @NonNull
    public NewsLocale current;

    public NewsLocaleSettings(@NonNull SharedPreferences prefs) {
        this.prefs = prefs;
        Locale device = Locale.getDefault();
        // Country and language fall back to the device default separately, so a stored country can
        // pair with the device's language.
        current = new NewsLocale(prefs.getString("news_country", device.getCountry()),
                prefs.getString("news_language", device.getLanguage()));
    }

    /**
     * Sets memory first, saves with apply, then calls every observer synchronously on the calling
     * thread, even when the locale is unchanged.
     */
    public void set(@NonNull NewsLocale locale) {
        current = locale;
        prefs.edit().putString("news_country", locale.country).putString("news_language", locale.language).apply();
        for (LocaleObserver observer : observers) {
            observer.onChanged(locale);
        }
    }
}
