/*
 * A region the feed offers (id and display name), from a reply's "regions" array.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedRegion {
    @NonNull
    public final String id;
    @NonNull
    public final String name;

    public FeedRegion(@NonNull String id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public static FeedRegion[] parseAll(@NonNull JSONObject json) throws JSONException {
        // A reply with no "regions" array, or with a value there that is not an array, gives an
        // empty result instead of an exception.
        JSONArray array = json.optJSONArray("regions");
        if (array == null) {
            return new FeedRegion[0];
        }
        FeedRegion[] regions = new FeedRegion[array.length()];
        for (int i = 0; i < regions.length; i++) {
            // Any element that is not an object makes getJSONObject throw, so the whole parse
            // fails.
            JSONObject region = array.getJSONObject(i);
            // A region without a name is named by its id, so {"id":"de"} gives name "de"; a
            // missing id throws a JSONException.
            regions[i] = new FeedRegion(region.getString("id"), region.optString("name", region.getString("id")));
        }
        return regions;
    }
}
