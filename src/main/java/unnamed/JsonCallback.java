/*
 * Gets the outcome of a JsonRequest: the parsed reply, or the failure (local: the request never
 * got a reply from the server).
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(@NonNull JsonRequest request, @NonNull JSONObject json) throws JSONException;

    void onFailure(@NonNull String url, boolean local);
}
