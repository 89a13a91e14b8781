/*
 * Feed title source for top news, whose title follows the news locale instead of the device
 * locale. The constructor adds a LocaleObserver to the news locale settings and calls it once with
 * the current locale, so the observer doesn't have to wait for the next change; release removes it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.OperaApplication;

import java.util.Locale;

public final class TopNewsSource extends FeedTitleSource
{

    @NonNull
    public final Context appContext;
    /**
     * When this is null, getTitle uses the default locale.
     */
    public NewsLocale localeProvider;
    @NonNull
    private final NewsLocaleSettings locale;
    @NonNull
    private final LocaleObserver observer;

    public TopNewsSource(@NonNull Context context, @NonNull NewsLocaleSettings locale)
    {
        // Only the application context is kept, so the caller's possibly short-lived context is
        // not held by this source.
        this.appContext = context.getApplicationContext();
        this.locale = locale;
        this.observer = new LocaleObserver(this);
        locale.observers.add(observer);
        observer.onChanged(locale.current);
    }

    @Override
    @NonNull
    public final String getId()
    {
        return "topnews";
    }

    @Override
    @NonNull
    public final String getTitle()
    {
        Context context = this.appContext;
        NewsSettings newsfeedState = OperaApplication.from(context).getNewsSettings();
        newsfeedState.ensureLoaded();
        // Picks the title string by news type: one string for the personalised feed type and
        // another for every other type.
        int resource = newsfeedState.type == NewsBackend.NewsFeed ? R.string.news_for_you : R.string.news_top_stories;
        Locale systemLocale = Locale.getDefault();
        var newsLocale = this.localeProvider == null ? systemLocale : this.localeProvider.toLocale();
        if (!systemLocale.equals(newsLocale))
        {
            // Load the title in the news locale when it differs from the system locale.
            Configuration configuration = new Configuration();
            // Zero leaves font scale undefined in the override, so the derived context keeps the
            // current scale and changes only the locale.
            configuration.fontScale = 0.0F;
            configuration.setLocales(new LocaleList(newsLocale));
            context = context.createConfigurationContext(configuration);
        }
        return context.getString(resource);
    }

    @Override
    public final void release()
    {
        locale.observers.remove(observer);
    }
}
