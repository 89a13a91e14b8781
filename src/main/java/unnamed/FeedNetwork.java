/*
 * The news feed's network access. Loader sends feed requests through the app's HTTP client and
 * reports each reply on the main thread; a cacheable request's reply is kept in its feed's cache,
 * which answers for the server when the server cannot be reached.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has a private constructor and only holds Loader.
 */
public final class FeedNetwork {
    private FeedNetwork() {
    }

    public static final class Loader implements FeedLoader {
        @NonNull
        private final OkHttpClient client;
        /**
         * OkHttp calls back on its own threads; posting through this handler makes every
         * JsonCallback call run on the main thread.
         */
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        public Loader(@NonNull OkHttpClient client) {
            this.client = client;
        }

        @Override
        public void enqueue(@NonNull final FeedRequest request, @NonNull final JsonCallback callback) {
            // A URL OkHttp cannot parse counts as a local failure; it is posted, so the callback
            // never runs inside enqueue itself.
            HttpUrl url = HttpUrl.parse(request.url);
            if (url == null) {
                mainThread.post(() -> fail(request, callback, true));
                return;
            }
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    mainThread.post(() -> fail(request, callback, true));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    final boolean ok;
                    final String body;
                    // The reply is closed when this block ends, so the whole body is read here on
                    // the background thread before posting.
                    try (Response reply = response) {
                        ok = reply.isSuccessful();
                        body = reply.body().string();
                    }
                    mainThread.post(() -> {
                        if (ok) {
                            deliver(request, callback, body, true);
                        } else {
                            // A reply that is not 2xx counts as a server failure (local false) and
                            // can still fall back to the cache.
                            fail(request, callback, false);
                        }
                    });
                }
            });
        }

        private static void deliver(FeedRequest request, JsonCallback callback, String body, boolean fresh) {
            try {
                callback.onResponse(request, new JSONObject(body));
                // Only a fresh body that parsed as JSON is stored; a cached body replayed with
                // fresh false is not written back.
                if (fresh && request.cacheable) {
                    request.feed.cache.put(request.cacheOptions, body);
                }
            } catch (JSONException e) {
                // A body that is not valid JSON is reported with local false and, unlike a failed
                // call, does not fall back to the cache.
                callback.onFailure(request.url, false);
            }
        }

        private static void fail(FeedRequest request, JsonCallback callback, boolean local) {
            // A cacheable request whose feed has a stored body answers from it, so a failed call
            // still yields data; a stored body that fails to parse is reported with local false.
            String cached = request.cacheable ? request.feed.cache.get(request.cacheOptions) : null;
            if (cached != null) {
                deliver(request, callback, cached, false);
            } else {
                callback.onFailure(request.url, local);
            }
        }
    }
}
