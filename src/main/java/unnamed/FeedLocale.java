/*
 * The country and language a feed is requested for.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FeedLocale {
    @NonNull
    public final String country;
    @NonNull
    public final String language;

    public FeedLocale(@NonNull String country, @NonNull String language) {
        this.country = country;
        this.language = language;
    }

    @NonNull
    @Override
    public String toString() {
        return language + "_" + country;
    }
}
