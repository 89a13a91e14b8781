/*
 * A call on a Play services API client; the executor starts it and returns its pending result.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiCall {
    public interface Executor {
        BasePendingResult call(ApiClient client);
    }
}
