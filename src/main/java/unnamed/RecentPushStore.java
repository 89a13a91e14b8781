/*
 * The ids of the recent news pushes, oldest first, kept newline-joined in SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Reads the recent push ids from the news_push preferences file, where they are stored under one
 * key as a single newline-joined string.
 */
public final class RecentPushStore {
    @NonNull
    public final Supplier<SharedPreferences> prefs;

    public RecentPushStore(@NonNull Context context) {
        Context app = context.getApplicationContext();
        // Keeps the application context rather than the caller's, and fetches the preferences on
        // each get.
        prefs = () -> app.getSharedPreferences("news_push", Context.MODE_PRIVATE);
    }

    @NonNull
    public List<String> load() {
        String joined = prefs.get().getString("recent_news_push_history", "");
        // An empty or absent value gives an empty, growable list; otherwise Arrays.asList gives a
        // fixed-size list, so "a\nb" yields [a, b].
        return TextUtils.isEmpty(joined) ? new ArrayList<>() : Arrays.asList(joined.split("\n"));
    }
}
