/* A JSON array of the given values. */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONArray;

import java.util.Collection;

public final class JsonList {
    /**
     * Package-visible so that JsonMap.put can nest this JSONArray itself rather than the wrapper
     * object.
     */
    @NonNull final JSONArray array;

    public JsonList(@NonNull Collection<String> values) {
        array = new JSONArray(values);
    }

    @NonNull
    @Override
    public String toString() {
        // Compact JSON text in the collection's iteration order, e.g. ["a","b"] for the values a
        // and b.
        return array.toString();
    }
}
