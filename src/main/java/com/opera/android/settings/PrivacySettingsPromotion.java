/*
 * Counts finished web navigations across tabs and, once the conditions are met, schedules a
 * one-time privacy settings promotion. The constructor registers this object with
 * lifecycleOwner.getLifecycle() and adds a NavigationListener to the BrowserTabManager. Each
 * navigation passing the hasCommitted() and getUrl() checks adds a visit. A promotion needs four
 * visits, a true "can_show" flag, BrowserActivity permission and a stored timestamp at least a day
 * old; it then unregisters and hands a PromoAction to the scheduler. Both factory classes build
 * the same PromoCard, as a sheet or as a card, and run their action when it is finished or acted
 * on.
 */
package com.opera.android.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserTabManager;
import com.opera.android.browser.BrowserTabObserver;
import com.opera.android.browser.BrowserUtils;

import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.BrowserHost;
import unnamed.CardFactory;
import unnamed.PendingAction;
import unnamed.PromoAction;
import unnamed.PromoCard;
import unnamed.PromoCardView;
import unnamed.PromoSheet;
import unnamed.Sheet;
import unnamed.SheetContext;
import unnamed.SheetEvents;
import unnamed.SheetQueue;

public class PrivacySettingsPromotion implements DefaultLifecycleObserver {

    public static final int DEFAULT_TYPE = 0;

    /**
     * 1 day is 86,400,000 ms, the minimum gap required since the stored timestamp.
     */
    public static final long PROMOTION_INTERVAL_MS = TimeUnit.DAYS.toMillis(1L);

    @NonNull
    public final Context context;

    @NonNull
    public final LifecycleOwner lifecycleOwner;

    @NonNull
    public final BrowserHost browserHost;

    @NonNull
    public final PromoScheduler sheetQueue;

    @NonNull
    public final BrowserTabManager tabManager;

    @NonNull
    public final NavigationListener navigationListener = new NavigationListener();

    /**
     * Kept only in memory, so the count starts again at zero with each new instance.
     */
    public int visitCount;

    public PrivacySettingsPromotion(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner,
                                    @NonNull BrowserHost browserHost,
                                    @NonNull SheetQueue sheetQueue,
                                    @NonNull BrowserTabManager tabManager) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.browserHost = browserHost;
        this.sheetQueue = sheetQueue;
        this.tabManager = tabManager;

        // Both registrations are undone together by unregister.
        lifecycleOwner.getLifecycle().addObserver(this);

        tabManager.addObserver(navigationListener);
    }

    /**
     * Shared by both factories so the sheet and the card look the same; the app name is formatted
     * into the message string.
     */
    public static PromoCard createPromoCard(Context context) {
        String title = context.getString(R.string.settings_privacy_screen_title);
        String message = context.getString(R.string.settings_privacy_screen_message,
                context.getString(R.string.app_name_title));
        PendingAction action = new PendingAction(context, 0);
        String actionTitle = context.getString(R.string.open_settings_button);
        String dismissTitle = context.getString(R.string.got_it_button);
        return new PromoCard(null, R.drawable.ic_material_privacy_protection_secure_48dp,
                title, 0, message, null, actionTitle, action, dismissTitle, null,
                true, R.attr.colorSuccess, false, null);
    }

    public static final class PromoSheetFactory extends Sheet.Provider {

        @NonNull
        public final Runnable action;

        public PromoSheetFactory(@NonNull PromoAction action) {
            this.action = action;
        }

        @NonNull
        @Override
        public final Sheet createSheet(@NonNull SheetContext sheetContext,
                                       com.opera.android.browser.BrowserPage page) {
            return new PromoSheet(sheetContext, createPromoCard(sheetContext.getContext()));
        }

        @Override
        public final void onFinished(@NonNull SheetEvents.SheetCallback callback) {
            // The action runs when the sheet finishes, not when it is created.
            action.run();
        }
    }

    public static final class PromoCardFactory extends CardFactory.Provider {

        @NonNull
        public final Runnable action;

        public PromoCardFactory(@NonNull PromoAction action) {
            this.action = action;
        }

        @Override
        public final int getPriority() {
            return 2;
        }

        @Override
        @NonNull
        public final CardFactory createCard(@NonNull Context context) {
            return new PromoCardView(createPromoCard(context));
        }

        @Override
        public final void onAction(@NonNull SheetEvents.SheetCallback callback) {
            action.run();
        }
    }

    public interface PromoScheduler {
        void schedule(@NonNull PromoAction action);
    }

    /**
     * Once called, no further navigations are counted by this instance, because the listener is
     * gone.
     */
    public final void unregister() {
        tabManager.removeObserver(navigationListener);
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Stops counting and releases the observers through the same path used after scheduling.
        unregister();
    }

    public final class NavigationListener extends BrowserTabObserver {
        @Override
        public final void onNavigationFinished(@NonNull BrowserTab tab,
                                               @NonNull NavigationHandle navigation) {
            if (!navigation.hasCommitted()) {
                return;
            }
            if (!BrowserUtils.isWebUrl(navigation.getUrl().getSpec())) {
                return;
            }
            visitCount++;
            // Example: on the fourth web visit with the flag true and the activity allowing
            // promotions, the time check decides. On the third visit the check stops at the count.
            // The cast requires browserHost to be a BrowserActivity.
            boolean canShow = visitCount >= 4 &&
                    GeneralPrefs.get(context).prefs.getBoolean("privacy_settings.promotion.can_show", false) &&
                    ((BrowserActivity) browserHost).canShowPromotion();
            if (canShow) {
                canShow = isTimeToShow();
            }
            if (canShow) {
                // Unregistering before scheduling means each instance schedules the promotion at
                // most once.
                unregister();
                sheetQueue.schedule(new PromoAction(PrivacySettingsPromotion.this, 9));
            } else if (!GeneralPrefs.get(context).prefs.getBoolean("privacy_settings.promotion.can_show",
                    false)) {
                unregister();
            }
        }

        private boolean isTimeToShow() {
            long savedTime = GeneralPrefs.get(context).prefs.getLong(
                    "privacy_monitor.promotion.shown.timestamp", 0L);
            // A missing timestamp (0) never allows a show. A timestamp 25 hours old gives a gap of
            // at least 24 hours and passes, while one 23 hours old fails.
            return savedTime != 0 &&
                    System.currentTimeMillis() - savedTime >= PROMOTION_INTERVAL_MS;
        }
    }
}
