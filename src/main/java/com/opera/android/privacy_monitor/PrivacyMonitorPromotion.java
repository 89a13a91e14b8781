/*
 * Decides when to show a one-time bubble, anchored to the browser toolbar, that promotes the
 * privacy monitor. A tab observer counts qualifying navigations. On a page where PrivacyIssues
 * finds something, it asks bubbleHost for a bubble built by BubbleProvider, which checks the
 * conditions again at build time. Once the bubble is shown, its callbacks stop the navigation
 * watching and record a timestamp pref that turns shouldShowPromotion off for good. They also tie
 * the bubble's life to the toolbar.
 */
package com.opera.android.privacy_monitor;

import J.N;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.bar.BrowserBar;
import com.opera.android.bar.BrowserBarController;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserTabManager;
import com.opera.android.browser.BrowserTabObserver;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.bubbleview.Bubble;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.BrowserHost;
import unnamed.BubbleFactory;
import unnamed.BubbleHost;
import unnamed.DisplayUtils;
import unnamed.PrivacyIssues;
import unnamed.SheetEvents.SheetCallback;

public class PrivacyMonitorPromotion implements DefaultLifecycleObserver {
    @NonNull
    public final BrowserBar toolbar;
    @NonNull
    public final BubbleHost bubbleHost;
    @NonNull
    public final BrowserTabManager tabManager;
    @NonNull
    public final Context context;
    @NonNull
    public final LifecycleOwner lifecycleOwner;
    @NonNull
    public final BrowserHost activity;

    /**
     * Counts qualifying navigations whether or not a privacy issue was found; canShowBubble needs
     * at least two.
     */
    public int navigationCount;

    @NonNull
    public final NavigationObserver navigationObserver = new NavigationObserver();

    public PrivacyMonitorPromotion(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner,
                                   @NonNull BrowserHost activity, @NonNull BubbleHost bubbleHost,
                                   @NonNull BrowserBarController toolbar, @NonNull BrowserTabManager tabManager) {
        this.context = context;
        this.bubbleHost = bubbleHost;
        this.toolbar = toolbar;
        this.tabManager = tabManager;
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        // Both registrations are undone together by unregisterListeners, whichever comes first:
        // onDestroy, the shown bubble, or a navigation that finds the promotion ruled out.
        lifecycleOwner.getLifecycle().addObserver(this);
        tabManager.addObserver(navigationObserver);
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        unregisterListeners();
    }

    public final void unregisterListeners() {
        lifecycleOwner.getLifecycle().removeObserver(this);
        tabManager.removeObserver(navigationObserver);
    }

    public static boolean shouldShowPromotion(@NonNull Context context) {
        // Both prefs must still hold their defaults. Once PrivacyMonitorSheet has been set up, or
        // the bubble has been shown, this stays false.
        return !GeneralPrefs.get(context).prefs.getBoolean("privacy_monitor.shown", false)
                && GeneralPrefs.get(context).prefs.getLong("privacy_monitor.promotion.shown.timestamp", 0L) == 0L;
    }

    public final boolean canShowBubble() {
        // Example: after the first qualifying navigation navigationCount is 1 and this is false;
        // from the second on, the result depends on the prefs and browser visibility.
        return navigationCount >= 2 && shouldShowPromotion(context) &&
                ((BrowserActivity) activity).isBrowserVisible();
    }

    public final class NavigationObserver extends BrowserTabObserver {
        @Override
        public final void onNavigationFinished(@NonNull BrowserTab tab, @NonNull NavigationHandle navigation) {
            // Only navigations that meet four conditions are counted: hasCommitted() is true,
            // isUserNavigation accepts pageTransition(), the tab is not incognito, and its bit
            // 0x1000000 is clear.
            if (navigation.hasCommitted() && BrowserUtils.isUserNavigation(navigation.pageTransition())
                    && !tab.isIncognito() && (navigation.pageTransition() & 0x1000000) == 0) {
                navigationCount++;
                if (!PrivacyIssues.find(N.MpCt7siL(tab.getWebContents()), PrivacyIssues.DEFAULT_TYPES,
                        tab.getUrl()).isEmpty()) {
                    // If the page has issues but the bubble can't show, observing stops only when
                    // the prefs rule the promotion out; a hidden bar or a count below two just
                    // waits for a later navigation.
                    if (canShowBubble() && ((BrowserBarController) toolbar).isBarVisible()
                            && ((BrowserBarController) toolbar).getAnchorView() != null) {
                        BubbleProvider provider = new BubbleProvider();
                        bubbleHost.show(provider);
                    } else if (!shouldShowPromotion(context)) {
                        unregisterListeners();
                    }
                }
            }
        }
    }

    public final class BubbleProvider extends BubbleFactory {
        @Override
        public final Bubble create(@NonNull ViewGroup parent) {
            View view = ((BrowserBarController) toolbar).getAnchorView();
            // The same conditions are checked again because they can change between the show
            // request and creation; null is returned when they no longer hold.
            if (canShowBubble() && ((BrowserBarController) toolbar).isBarVisible() && view != null) {
                Bubble bubble = new Bubble(parent, view,
                        DisplayUtils.dpToPx(8.0F, view.getResources()), 1, R.layout.privacy_monitor_promotion_bubble);
                bubble.addListener(new BubbleCallbacks(bubble));
                return bubble;
            } else {
                return null;
            }
        }
    }

    public final class BubbleCallbacks implements Bubble.Listener {

        @NonNull
        public final Bubble bubble;

        public boolean dismissed;

        public BubbleCallbacks(Bubble bubble) {
            this.bubble = bubble;
        }

        @Override
        public final void onShown() {
            // Stops navigation watching so no second bubble is requested, and dismisses this
            // bubble if the toolbar changes or hides.
            unregisterListeners();
            ((BrowserBarController) toolbar).listeners.addObserver(dismissListener);

            // A nonzero timestamp makes shouldShowPromotion false from now on.
            long now = System.currentTimeMillis();
            GeneralPrefs.Editor prefsEditor = GeneralPrefs.get(context).edit();
            prefsEditor.editor.putLong("privacy_monitor.promotion.shown.timestamp", now);
            // The privacy settings promotion may follow, a day later.
            prefsEditor.editor.putBoolean("privacy_settings.promotion.can_show", true);
            prefsEditor.apply();
        }

        @Override
        public final void onDismissed(@NonNull SheetCallback event) {
            bubble.listeners.removeObserver(this);
            ((BrowserBarController) toolbar).listeners.removeObserver(dismissListener);

            // A user interaction that did not come through the dismiss button, which sets
            // dismissed first, triggers the toolbar's action handler.
            if (event == SheetCallback.USER_INTERACTION && !dismissed) {
                ((BrowserBarController) toolbar).actionHandler.trigger();
            }
        }

        @Override
        public final void onDismissClicked() {
            dismissed = true;
        }

        @NonNull
        public final DismissListener dismissListener = new DismissListener();

        public final class DismissListener implements BrowserBar.Listener {
            @Override
            public final void onChanged() {
                bubble.dismiss(SheetCallback.CANCELLED);
            }

            @Override
            public final void onHidden() {
                bubble.dismiss(SheetCallback.CANCELLED);
            }
        }
    }
}
