/*
 * Base for feed endpoints that fetch a JSON feed page over the network and turn it into FeedItems.
 * load builds the URL from the base class's builder plus appendParams, attaches cache options when
 * settings exist, and enqueues the request on the loader. When a response arrives, the callback
 * runs parseResponse on the shared envelope and then the subclass's parseItems, and reports the
 * result to the FeedListener. Subclasses supply appendParams and parseItems, and may override
 * parseResponse and the onRequestStarted hook.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequestFeed extends FeedEndpoint
{

    @NonNull
    public final FeedLoader loader;
    @NonNull
    public final FeedLocale locale;
    public final boolean useCache;
    @NonNull
    public final FeedCache cache;

    public final FeedSettings settings;

    public final boolean prefetch;

    /**
     * Gets the outcome of load; both callbacks pass the feed back, so one listener can serve
     * several feeds.
     */
    public interface FeedListener
    {

        void onSuccess(@NonNull BaseRequestFeed requestFeed, @NonNull List<FeedItem> items);

        void onError(@NonNull BaseRequestFeed requestFeed);
    }

    public BaseRequestFeed(@NonNull Context context, @NonNull FeedNetwork.Loader loader, @NonNull FeedLocale locale, @NonNull FeedUrlParams feedUrlParams, FeedSettings settings, boolean useCache, boolean allowSetLanguage, boolean prefetch) {
        super(context, feedUrlParams, feedUrlParams);
        this.loader = loader;
        this.settings = settings;
        this.prefetch = prefetch;
        // The cache is built from the same URL params and locale as the request.
        this.cache = new FeedCache(context, feedUrlParams, locale);
        this.locale = locale;
        this.useCache = useCache;
    }

    /**
     * No-op hook for subclasses.
     */
    public void onRequestStarted(@NonNull RequestMonitor.Listener listener) {
    }

    /// Adds request-specific query parameters to the URI built by the base class.
    public abstract void appendParams(@NonNull Uri.Builder uriBuilder);

    @NonNull
    public FeedResponse parseResponse(@NonNull JSONObject object)
            throws JSONException
    {
        // getString throws JSONException when request_id is missing, so such a response fails to
        // parse.
        final String requestId = object.getString("request_id");

        Map<String, String> experiments = null;
        final JSONObject experimentsNode = object.optJSONObject("experiments");
        if (experimentsNode != null)
        {
            // Each experiment value is stored in its string form, so {"a":1} gives "1". The
            // finished map is wrapped unmodifiable before it goes into the response.
            final HashMap<String, String> map = new HashMap<>(experimentsNode.length());
            final Iterator<String> it = experimentsNode.keys();
            while (it.hasNext())
            {
                final String key = it.next();
                final String val = experimentsNode.optString(key);
                if (val != null)
                {
                    map.put(key, val);
                }
            }
            experiments = Collections.unmodifiableMap(map);
        }

        // Regions are parsed from the whole response object.
        final FeedRegion[] regions = FeedRegion.parseAll(object);

        String title = object.optString("title");
        if (title != null && title.isEmpty())
        {
            title = null;
        }

        String moreId = object.optString("more_id");
        if (moreId != null && moreId.isEmpty())
        {
            moreId = null;
        }

        String moreTitle = object.optString("more_title");
        if (moreTitle != null && moreTitle.isEmpty())
        {
            moreTitle = null;
        }

        String previewTitle = object.optString("preview_page_title");
        if (previewTitle != null && previewTitle.isEmpty())
        {
            previewTitle = null;
        }

        // The response carries only the request id, the experiments map (null when the node is
        // missing) and the regions.
        return new FeedResponse(
                requestId, experiments, regions);
    }

    @NonNull
    public abstract List<FeedItem> parseItems(
            @NonNull FeedResponse response, @NonNull String source
    )
            throws JSONException;

    public final void load(@NonNull final FeedListener listener)
    {
        // The URL is built once into a string before the request is created.
        final Uri.Builder uriBuilder = newUriBuilder();
        appendParams(uriBuilder);
        final String url = uriBuilder.build().toString();

        CacheOptions cacheOptions = null;
        // Without settings, the request carries null cache options. With settings, the
        // controller's primary and extra params are copied into new maps, so later changes to the
        // controller don't touch this request. When useCache is true the locale slot is null;
        // otherwise this feed's locale is passed.
        if (settings != null)
        {
            if (useCache)
            {
                var cacheController = settings.cacheController;
                cacheOptions = new CacheOptions(
                        null, new HashMap<>(cacheController.primaryParams),
                        new HashMap<>(cacheController.extraParams));
            } else
            {
                var cacheController = settings.cacheController;
                cacheOptions = new CacheOptions(
                        this.locale,
                        new HashMap<>(cacheController.primaryParams),
                        new HashMap<>(cacheController.extraParams));
            }
        }

        final FeedRequest request = new FeedRequest(this, url, cacheOptions);

        // Marked cacheable whatever the useCache setting is.
        request.cacheable = true;

        final JsonCallback callback = new JsonCallback()
        {
            @Override
            public void onResponse(@NonNull JsonRequest request, @NonNull JSONObject json) throws JSONException
            {
                // The envelope is parsed before the items because parseItems takes the resulting
                // FeedResponse; a JSONException from either step leaves onResponse and goes back
                // to the loader.
                final FeedResponse response = parseResponse(json);
                final List<FeedItem> items = parseItems(response, source);
                listener.onSuccess(BaseRequestFeed.this, items);
            }

            @Override
            public void onFailure(@NonNull String url, boolean local)
            {
                // The failed URL and the local flag are not passed on; the listener only learns
                // which feed failed.
                listener.onError(BaseRequestFeed.this);
            }
        };

        // Nothing is reported until the loader calls callback.
        loader.enqueue(request, callback);
    }
}
