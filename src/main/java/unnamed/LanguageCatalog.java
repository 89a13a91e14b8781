/*
 * The languages the app offers: those the system has locales for.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class LanguageCatalog {
    private LanguageCatalog() {
    }

    @NonNull
    public static Set<Language> getLanguages(@NonNull Context context) {
        Set<Language> languages = new LinkedHashSet<>();
        // Many locales share one language, such as en_US and en_GB, so the LinkedHashSet keeps one
        // Language per code in first-seen order, because Language is equal by code; locales with
        // an empty language are skipped.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (!locale.getLanguage().isEmpty()) {
                languages.add(new Language(locale.getLanguage()));
            }
        }
        return languages;
    }
}
