/*
 * The browser bar at the bottom of the browser: the active tab's URL and the privacy monitor
 * button, whose action opens the privacy monitor sheet for the page. The bar hides while a screen
 * covers the browser; its listeners hear each change and each hiding.
 */
package com.opera.android.bar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserTabManager;
import com.opera.android.browser.BrowserTabObserver;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.privacy_monitor.PrivacyMonitorModel;
import com.opera.android.privacy_monitor.PrivacyMonitorSheet;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.NavigationHandle;

import unnamed.CertificateInfo;

/**
 * The constructor does all the wiring: it adds the bar to root, listens for navigations through
 * tabManager, and listens to the activity's back stack. After that the bar updates itself.
 */
public class BrowserBarController implements BrowserBar {
    public final class ActionHandler {
        public void trigger() {
            // The tab is read when the button is pressed, not when the bar was built. The sheet
            // therefore describes the page that is showing at that moment.
            BrowserTab tab = tabManager.getActiveTab();
            CertificateInfo info = PrivacyMonitorModel.certificateOf(tab);
            PrivacyMonitorModel model = new PrivacyMonitorModel(tab.getUrl(), info, tab.isIncognito());
            // Anchored with above set to true, so the sheet is placed above the privacy button. It
            // is shown under the fragment tag "PrivacyMonitorSheet".
            new PrivacyMonitorSheet(new AnchoringViewGroup.Anchor(privacyButton, true), model, info,
                    tab.isIncognito(), 0).show(activity.getSupportFragmentManager(), "PrivacyMonitorSheet");
        }
    }

    @NonNull
    public final ObserverList<BrowserBar.Listener> listeners = new ObserverList<>();
    @NonNull
    public final ActionHandler actionHandler = new ActionHandler();
    @NonNull
    public final View view;
    @NonNull
    private final View privacyButton;
    @NonNull
    private final TextView urlText;
    @NonNull
    private final BrowserActivity activity;
    @NonNull
    private final BrowserTabManager tabManager;

    public BrowserBarController(@NonNull BrowserActivity activity, @NonNull ViewGroup root,
            @NonNull BrowserTabManager tabManager) {
        this.activity = activity;
        this.tabManager = tabManager;
        // Inflated with attachToRoot false, then added with explicit parameters: full width,
        // wrapped height, bottom gravity.
        view = LayoutInflater.from(activity).inflate(R.layout.browser_bar, root, false);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        urlText = view.findViewById(R.id.browser_bar_url);
        privacyButton = view.findViewById(R.id.browser_bar_privacy_button);
        // The click goes through the public actionHandler, so other code can start the same action
        // without a click.
        privacyButton.setOnClickListener(v -> actionHandler.trigger());
        tabManager.addObserver(new BrowserTabObserver() {
            @Override
            public void onNavigationFinished(@NonNull BrowserTab tab, @NonNull NavigationHandle navigation) {
                // Navigations of background tabs are ignored. The URL text and onChanged follow
                // only the active tab, which openTab switches to the newest tab.
                if (tab == tabManager.getActiveTab()) {
                    urlText.setText(tab.getUrl());
                    for (BrowserBar.Listener listener : listeners) {
                        listener.onChanged();
                    }
                }
            }
        });
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(() -> {
            // The bar shows only while the back stack is empty. Pushing one screen makes the count
            // 1, so the bar becomes GONE and listeners get onHidden. Popping back to 0 makes it
            // VISIBLE again without notifying anyone.
            boolean visible = fragmentManager.getBackStackEntryCount() == 0;
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible) {
                for (BrowserBar.Listener listener : listeners) {
                    listener.onHidden();
                }
            }
        });
    }

    public boolean isBarVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null while the button is not attached to a window (for example, before root is
     * attached), so callers must check for null.
     */
    public View getAnchorView() {
        return privacyButton.isAttachedToWindow() ? privacyButton : null;
    }
}
