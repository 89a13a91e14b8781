/*
 * The country and language the news is shown for.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class NewsLocale {
    @NonNull
    public final String country;
    @NonNull
    public final String language;

    public NewsLocale(@NonNull String country, @NonNull String language) {
        this.country = country;
        this.language = language;
    }

    @NonNull
    public Locale toLocale() {
        // Locale takes language first; for example, country "BR" and language "pt" give the locale
        // pt_BR.
        return new Locale(language, country);
    }
}
