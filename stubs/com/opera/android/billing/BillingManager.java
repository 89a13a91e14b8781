/*
 * Stand-in for the store's billing service (cannot run here): it offers two VPN Pro plans and
 * answers unpaid: restoring finds no purchase. Only a test may set it to paid.
 */
package com.opera.android.billing;

import androidx.annotation.NonNull;

import com.opera.api.Callback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingManager {
    public static final class Plan {
        @NonNull public final String sku;
        @NonNull public final String title;
        @NonNull public final String price;

        public Plan(@NonNull String sku, @NonNull String title, @NonNull String price) {
            this.sku = sku;
            this.title = title;
            this.price = price;
        }
    }

    private boolean paid;

    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }

    public boolean isPremium() {
        return paid;
    }

    @NonNull
    public List<Plan> getPlans() {
        return Arrays.asList(new Plan("vpn_pro_monthly", "Monthly", "$7.99"),
                new Plan("vpn_pro_yearly", "Yearly", "$47.99"));
    }

    public void restorePurchases(@NonNull Callback<List<String>> done) {
        done.onResult(paid ? Collections.singletonList("vpn_pro_yearly") : Collections.emptyList());
    }
}
