/*
 * Stand-in for the store's purchase flow (billing cannot run here): no purchase completes; each
 * one answers false (unpaid).
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.api.Callback;

public class PurchaseFlow {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }

    public void purchase(@NonNull String sku, @NonNull Callback<Boolean> done) {
        done.onResult(false);
    }
}
