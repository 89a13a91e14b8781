/*
 * Keeps a top-news title source's locale in step with the news locale.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class LocaleObserver {
    @NonNull
    public final TopNewsSource source;

    public LocaleObserver(@NonNull TopNewsSource source) {
        this.source = source;
    }

    public void onChanged(NewsLocale locale) {
        source.localeProvider = locale;
    }
}
