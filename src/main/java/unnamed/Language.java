/*
 * A language the app offers, by its ISO code; equal when the codes are.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class Language {
    @NonNull
    public final String code;

    public Language(@NonNull String code) {
        this.code = code;
    }

    @NonNull
    public String getDisplayName() {
        return new Locale(code).getDisplayLanguage(Locale.getDefault());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Language && ((Language) other).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return getDisplayName();
    }
}
