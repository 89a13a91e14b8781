/*
 * The browser's tabs: opens them, keeps the active one, and tells its observers about each
 * finished navigation. Popups of a tab's page are shown over rootView.
 */
package com.opera.android.browser;

import android.view.View;

import androidx.annotation.NonNull;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.NavigationHandle;

import java.util.ArrayList;
import java.util.List;

public class BrowserTabManager {
    @NonNull
    public final View rootView;
    @NonNull
    public final List<BrowserTab> tabs = new ArrayList<>();
    /**
     * Iterated directly when notifying, so every registered observer hears each navigation.
     */
    private final ObserverList<BrowserTabObserver> observers = new ObserverList<>();
    /**
     * Null until the first openTab; openTab is the only method shown that changes it.
     */
    private BrowserTab activeTab;

    public BrowserTabManager(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public void addObserver(@NonNull BrowserTabObserver observer) {
        observers.addObserver(observer);
    }

    public void removeObserver(@NonNull BrowserTabObserver observer) {
        observers.removeObserver(observer);
    }

    @NonNull
    public BrowserTab openTab(@NonNull String url, int transition, boolean incognito) {
        // The tab becomes active before its URL loads, so its own navigations already pass
        // active-tab checks such as the one in BrowserBarController.
        BrowserTab tab = new BrowserTab(this, incognito);
        tabs.add(tab);
        activeTab = tab;
        tab.loadUrl(url, transition);
        return tab;
    }

    public BrowserTab getActiveTab() {
        return activeTab;
    }

    /**
     * ChromiumContent calls this for every finished navigation, committed or not. Each observer
     * gets every tab's navigations and must filter by tab itself.
     */
    public void onNavigationFinished(@NonNull BrowserTab tab, @NonNull NavigationHandle navigation) {
        for (BrowserTabObserver observer : observers) {
            observer.onNavigationFinished(tab, navigation);
        }
    }
}
