/*
 * A request for a JSON document at a URL.
 */
package unnamed;

import androidx.annotation.NonNull;

public class JsonRequest {
    @NonNull
    public final String url;

    public JsonRequest(@NonNull String url) {
        this.url = url;
    }
}
