/* A JSON object built value first: put(value, key). toString gives the JSON text. */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMap {
    private final JSONObject object = new JSONObject();

    public void put(Object value, @NonNull String key) {
        try {
            object.put(key, value instanceof JsonList ? ((JsonList) value).array : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return object.toString();
    }
}
