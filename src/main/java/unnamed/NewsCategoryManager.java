/*
 * The news categories store: fetch asks the feed server for the categories (and local cities) of
 * the news locale and keeps them; the user's order and selection are saved by saveCategories. All
 * of it lives in SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every instance uses the SharedPreferences file "news_categories": "categories" and "cities" hold
 * JSON arrays from the server, while "order" and "selected" hold comma-joined category ids.
 */
public final class NewsCategoryManager {
    public interface FetchCallback {
        /**
         * success is true only when the HTTP reply was successful and its JSON was stored; every
         * call arrives through the main-thread handler.
         */
        void onFetched(boolean success);
    }

    @NonNull
    private final Context context;
    @NonNull
    private final SharedPreferences prefs;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs enqueue callbacks on its own threads, so each result is posted here to reach the
     * callback on the main looper.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public NewsCategoryManager(@NonNull Context context) {
        // Keeps the application context rather than the caller's, so the manager does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("news_categories", Context.MODE_PRIVATE);
    }

    public void fetch(@NonNull FetchCallback callback) {
        NewsSettings news = OperaApplication.from(context).getNewsSettings();
        HttpUrl server = HttpUrl.parse(news.getFeedServerUrl());
        // HttpUrl.parse returns null for an unparsable address, including the empty default of
        // getFeedServerUrl; the failure is still posted, so the callback never runs synchronously
        // inside fetch.
        if (server == null) {
            mainThread.post(() -> callback.onFetched(false));
            return;
        }
        // Appends a "categories" path segment plus country and language query parameters taken
        // from the current news locale.
        HttpUrl url = server.newBuilder().addPathSegment("categories")
                .addQueryParameter("country", news.locale.current.country)
                .addQueryParameter("language", news.locale.current.language).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainThread.post(() -> callback.onFetched(false));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                boolean ok;
                String body;
                // try-with-resources closes the response even if reading the body throws; if it
                // does, the IOException leaves this method and no callback is posted.
                try (Response reply = response) {
                    ok = reply.isSuccessful();
                    body = reply.body().string();
                }
                // The && short-circuits, so store runs, on the main thread, only for a successful
                // HTTP status.
                mainThread.post(() -> callback.onFetched(ok && store(body)));
            }
        });
    }

    /**
     * "categories" must be an array or a JSONException returns false and keeps the previously
     * stored data; a missing "cities" is stored as "[]". apply updates the in-memory values at
     * once, so an immediate loadChipItems sees the new list.
     */
    private boolean store(String body) {
        try {
            JSONObject json = new JSONObject(body);
            prefs.edit().putString("categories", json.getJSONArray("categories").toString())
                    .putString("cities", json.optJSONArray("cities") != null ? json.getJSONArray("cities").toString() : "[]")
                    .apply();
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @NonNull
    public NewsCategoryCollection loadCategories() {
        List<NewsCategory> categories = new ArrayList<>();
        try {
            // Before the first successful fetch the key is absent and the "[]" default yields an
            // empty collection.
            JSONArray array = new JSONArray(prefs.getString("categories", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                categories.add(new NewsCategory(category.getString("id"), category.getString("name")));
            }
        } catch (JSONException e) {
            // A single malformed entry clears the whole list, so callers get either every category
            // or none, never a partial list.
            categories.clear();
        }
        return new NewsCategoryCollection(categories);
    }

    @NonNull
    public List<String> loadCities() {
        List<String> cities = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("cities", "[]"));
            for (int i = 0; i < array.length(); i++) {
                cities.add(array.getString(i));
            }
        } catch (JSONException e) {
            // As with categories, any bad entry leaves an empty list rather than a partial one.
            cities.clear();
        }
        return cities;
    }

    /**
     * Only ids are saved, comma-joined; an empty selection is stored as an empty string, which
     * still counts as saved in loadChipItems.
     */
    public void saveCategories(@NonNull List<NewsCategory> ordered, @NonNull List<NewsCategory> selected) {
        prefs.edit().putString("order", TextUtils.join(",", ids(ordered)))
                .putString("selected", TextUtils.join(",", ids(selected))).apply();
    }

    @NonNull
    public List<SelectableChipItem> loadChipItems() {
        List<NewsCategory> categories = new ArrayList<>(loadCategories().getCategories());
        List<String> order = split(prefs.getString("order", ""));
        // Example: stored categories a, b, c with order "c,a" rank c=0, a=1, b=MAX_VALUE, giving
        // c, a, b; List.sort is stable, so unranked categories keep their fetched order.
        categories.sort((a, b) -> Integer.compare(rank(order, a), rank(order, b)));
        Set<String> selected = new HashSet<>(split(prefs.getString("selected", "")));
        // Tells "never saved" (every chip selected) apart from "saved with nothing selected" (no
        // chip selected), since both give an empty id set.
        boolean saved = prefs.contains("selected");
        List<SelectableChipItem> items = new ArrayList<>();
        for (NewsCategory category : categories) {
            items.add(new NewsCategoryChipItem(category, !saved || selected.contains(category.getId())));
        }
        return items;
    }

    private static int rank(List<String> order, NewsCategory category) {
        int index = order.indexOf(category.getId());
        // Ids missing from the saved order, such as categories new since the last save, sort after
        // all ranked ones.
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    private static List<String> split(String joined) {
        // The empty check is needed because "".split(",") yields one empty string, which would
        // count as an id.
        return joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split(","));
    }

    private static List<String> ids(List<NewsCategory> categories) {
        List<String> ids = new ArrayList<>();
        for (NewsCategory category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }
}
