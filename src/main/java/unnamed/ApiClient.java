/*
 * A Play services API client: it starts a request and returns its pending result.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ApiClient {
    BasePendingResult execute(ApiRequest request);
}
