/*
 * Makes the news settings' language row open the language list; the picked language becomes the
 * news language, and the holder's screen is told to reload.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.settings.ListenerHolder;
import com.opera.android.settings.SelectionFragment;
import com.opera.android.settings.StatusButton;

/**
 * Holds at most one bound button at a time; the activity must be a BrowserActivity, because a
 * click casts it in order to show the selection fragment.
 */
public final class LanguageButtonBinder {
    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final ListenerHolder holder;
    private StatusButton button;

    public LanguageButtonBinder(@NonNull FragmentActivity activity, @NonNull ListenerHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    /**
     * Removes the click listener from the previously bound button first, so that button stops
     * opening the list; passing null only unbinds.
     */
    public void bind(StatusButton newButton) {
        if (button != null) {
            button.setOnClickListener(null);
        }
        button = newButton;
        if (button != null) {
            button.setOnClickListener(v -> {
                // The news locale is read on each click rather than at bind time, so the current
                // language is the one marked as selected in the list.
                NewsLocaleSettings locale = OperaApplication.from(activity).getNewsSettings().locale;
                ((BrowserActivity) activity).showFragment(new SelectionFragment(R.string.news_language_title,
                        LanguageCatalog.getLanguages(activity), item -> {
                            // Keeps the current country and replaces only the language; the item
                            // is cast to Language because the choices come from LanguageCatalog.
                            locale.set(new NewsLocale(locale.current.country, ((Language) item).code));
                            holder.notifyListener();
                        }, new Language(locale.current.language), null));
            });
        }
    }
}
