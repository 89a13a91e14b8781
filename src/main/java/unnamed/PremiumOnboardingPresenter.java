/*
 * The premium onboarding's logic: its state (step, plans, whether VPN Pro is owned, the last
 * message), the plan button (first shows the plans, then buys the chosen one through the purchase
 * flow), restoring purchases through billing, back (from the plans to the benefits) and the
 * sync sign-in result (restores after a sign-in).
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.browser.opera.R;
import com.opera.android.billing.BillingManager;
import com.opera.android.sync.SyncManager;

import java.util.List;

/**
 * Keeps the premium onboarding's step in the shared OnboardingState and publishes an immutable
 * State snapshot to LiveData after each change: on creation, on each step change, and when a
 * purchase or restore callback returns. The plan button first moves from the benefits to the
 * plans; only a second press reports action 1 and buys the given sku. Back at the plans step
 * returns to the benefits and consumes the event. A sync sign-in result starts a restore, which
 * stores the time under LAST_RESTORE before publishing.
 */
public final class PremiumOnboardingPresenter {
    public static final String LAST_RESTORE = "premium_last_restore";
    public static final String SIGNED_IN = "signed_in";

    public static final class State {
        public final int step;
        @NonNull public final List<BillingManager.Plan> plans;
        public final boolean premium;
        /**
         * A string resource id for the message to show; publish passes 0 on creation and on step
         * changes.
         */
        public final int message;

        State(int step, @NonNull List<BillingManager.Plan> plans, boolean premium, int message) {
            this.step = step;
            this.plans = plans;
            this.premium = premium;
            this.message = message;
        }
    }

    @NonNull public final OnboardingScreen screen;
    @NonNull public final OnboardingState onboardingState;
    @NonNull public final OnboardingHost host;
    @NonNull public final Tracker tracker;
    @NonNull public final SettingsStore settingsStore;
    @NonNull public final PurchaseFlow purchaseFlow;
    @NonNull public final BillingManager billingManager;
    @NonNull public final SyncManager syncManager;
    @NonNull public final AccountStore accountStore;
    @NonNull public final Clock clock;
    /**
     * publish uses setValue, so it must run on the main thread, as LiveData requires.
     */
    @NonNull public final MutableLiveData<State> state = new MutableLiveData<>();
    @NonNull public final PurchaseRestorer purchaseRestorer = new PurchaseRestorer();
    @NonNull public final Navigation navigation = new Navigation();

    public PremiumOnboardingPresenter(@NonNull OnboardingScreen screen, @NonNull OnboardingState onboardingState,
            @NonNull OnboardingHost host, @NonNull Tracker tracker, @NonNull SettingsStore settingsStore,
            @NonNull PurchaseFlow purchaseFlow, @NonNull BillingManager billingManager,
            @NonNull SyncManager syncManager, @NonNull AccountStore accountStore, @NonNull Clock clock) {
        this.screen = screen;
        this.onboardingState = onboardingState;
        this.host = host;
        this.tracker = tracker;
        this.settingsStore = settingsStore;
        this.purchaseFlow = purchaseFlow;
        this.billingManager = billingManager;
        this.syncManager = syncManager;
        this.accountStore = accountStore;
        this.clock = clock;
        // The first snapshot has no message and takes premium from billing.
        publish(0, billingManager.isPremium());
    }

    public void reportAction(int action) {
        tracker.reportAction(host.getOnboardingId(), action);
    }

    public void onPlanButton(String sku) {
        if (onboardingState.step == OnboardingState.STEP_BENEFITS) {
            // The sku is not read on this path, where PlansView gives null before the plan list
            // exists.
            onboardingState.step = OnboardingState.STEP_PLANS;
            publish(0, billingManager.isPremium());
            return;
        }
        reportAction(1);
        // A completed purchase counts as premium at once; otherwise billing decides, so an earlier
        // purchase still shows as owned.
        purchaseFlow.purchase(sku, paid -> publish(paid ? R.string.premium_purchase_done
                : R.string.premium_purchase_not_completed, paid || billingManager.isPremium()));
    }

    public void onSyncAuthResult(@NonNull Bundle result) {
        // Restores when the result says signed in, and also when sync is already active even
        // though it does not.
        if (result.getBoolean(SIGNED_IN) || syncManager.isActive()) {
            purchaseRestorer.restore();
        }
    }

    private void publish(int message, boolean premium) {
        // Each snapshot reads the current step and a fresh plan list from billing.
        state.setValue(new State(onboardingState.step, billingManager.getPlans(), premium, message));
    }

    public final class PurchaseRestorer {
        public void restore() {
            billingManager.restorePurchases(skus -> {
                // The restore time is stored before publishing, whether or not any sku came back.
                settingsStore.setLong(LAST_RESTORE, clock.now());
                // An empty sku list gives the none message, yet premium can still be true through
                // billing.
                publish(skus.isEmpty() ? R.string.premium_restore_none : R.string.premium_restore_done,
                        !skus.isEmpty() || billingManager.isPremium());
            });
        }
    }

    public final class Navigation {
        public boolean handleBack(int source) {
            // Only the plans step handles back; false leaves the event to the caller.
            if (onboardingState.step != OnboardingState.STEP_PLANS) {
                return false;
            }
            onboardingState.step = OnboardingState.STEP_BENEFITS;
            publish(0, billingManager.isPremium());
            return true;
        }
    }
}
