/*
 * The application: creates the app's shared objects once and hands them out to the code that asks
 * for them through get/from(context).
 */
package com.opera.android;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public class OperaApplication extends Application {
    @NonNull
    public static OperaApplication get(@NonNull Context context) {
        return (OperaApplication) context.getApplicationContext();
    }

    @NonNull
    public static OperaApplication from(@NonNull Context context) {
        return get(context);
    }

    private com.opera.android.settings.SettingsManager settingsManager;

    @NonNull
    public com.opera.android.settings.SettingsManager getSettingsManager() {
        if (settingsManager == null) {
            settingsManager = new com.opera.android.settings.SettingsManager(this);
        }
        return settingsManager;
    }

    private static OperaApplication instance;
    private PushedContentHandler pushedContentHandler;

    {
        instance = this;
    }

    @NonNull
    public static OperaApplication getInstance() {
        return instance;
    }

    @NonNull
    public PushedContentHandler getPushedContentHandler() {
        if (pushedContentHandler == null) {
            pushedContentHandler = new PushedContentHandler(this);
        }
        return pushedContentHandler;
    }

    private unnamed.NewsFeedManager newsFeedManager;

    @NonNull
    public unnamed.NewsFeedManager getNewsFeedManager() {
        if (newsFeedManager == null) {
            newsFeedManager = new unnamed.NewsFeedManager();
        }
        return newsFeedManager;
    }

    private unnamed.AdBlockStatistics adBlockStatistics;
    private final ListenerRegistry<unnamed.AdBlockStateListener> adBlockListeners = new ListenerRegistry<>();

    @NonNull
    public unnamed.AdBlockStatistics getAdBlockStatistics() {
        if (adBlockStatistics == null) {
            adBlockStatistics = new unnamed.AdBlockStatistics(this);
        }
        return adBlockStatistics;
    }

    @NonNull
    public ListenerRegistry<unnamed.AdBlockStateListener> getAdBlockListeners() {
        return adBlockListeners;
    }

    private unnamed.DataUsageTracker dataUsageTracker;
    private com.opera.android.vpn.VpnController vpnController;

    @NonNull
    public unnamed.DataUsageTracker getDataUsageTracker() {
        if (dataUsageTracker == null) {
            dataUsageTracker = new unnamed.DataUsageTracker(this);
        }
        return dataUsageTracker;
    }

    @NonNull
    public com.opera.android.vpn.VpnController getVpnController() {
        if (vpnController == null) {
            vpnController = new com.opera.android.vpn.VpnController(getSettingsManager());
        }
        return vpnController;
    }

    private com.opera.android.settings.AuthSettingsController authSettingsController;

    @NonNull
    public com.opera.android.settings.AuthSettingsController getAuthSettingsController() {
        if (authSettingsController == null) {
            authSettingsController = new com.opera.android.settings.DialogAuthSettingsController();
        }
        return authSettingsController;
    }

    public static final String[] NAMES = {"settings", "feed_cache", "news_push"};
    private unnamed.NewsSettings newsSettings;
    private unnamed.FeedNetwork.Loader feedLoader;
    private final unnamed.ArticleCache articleCache = new unnamed.ArticleCache();

    @NonNull
    public unnamed.NewsSettings getNewsSettings() {
        if (newsSettings == null) {
            newsSettings = new unnamed.NewsSettings(getSettingsManager());
        }
        return newsSettings;
    }

    @NonNull
    public com.opera.android.settings.SettingsManager getPushSettings() {
        return getSettingsManager();
    }

    @NonNull
    public unnamed.FeedNetwork.Loader getFeedLoader() {
        if (feedLoader == null) {
            feedLoader = new unnamed.FeedNetwork.Loader(new okhttp3.OkHttpClient());
        }
        return feedLoader;
    }

    @NonNull
    public unnamed.ArticleCache getArticleCache() {
        return articleCache;
    }

    public final unnamed.ScreenCounter screenCounter = new unnamed.ScreenCounter();
    private unnamed.NewsCategoryManager newsCategoryManager;

    @NonNull
    public unnamed.NewsCategoryManager getNewsCategoryManager() {
        if (newsCategoryManager == null) {
            newsCategoryManager = new unnamed.NewsCategoryManager(this);
        }
        return newsCategoryManager;
    }

    private com.opera.android.vpn.VpnManager vpnManager;

    @NonNull
    public com.opera.android.vpn.VpnManager getVpnManager() {
        if (vpnManager == null) {
            vpnManager = new com.opera.android.vpn.VpnManager(this, new com.opera.android.vpn.VpnService());
        }
        return vpnManager;
    }

    private com.opera.android.billing.BillingManager billingManager;
    private unnamed.Tracker tracker;

    @NonNull
    public com.opera.android.billing.BillingManager getBillingManager() {
        if (billingManager == null) {
            billingManager = new com.opera.android.billing.BillingManager();
        }
        return billingManager;
    }

    @NonNull
    public unnamed.Tracker getTracker() {
        if (tracker == null) {
            tracker = new unnamed.Tracker();
        }
        return tracker;
    }

    private unnamed.SecureDnsController secureDnsController;

    @NonNull
    public unnamed.SecureDnsController getSecureDnsController() {
        if (secureDnsController == null) {
            secureDnsController = new unnamed.SecureDnsController(getSettingsManager());
        }
        return secureDnsController;
    }

    private com.opera.android.sync.SyncManager syncManager;

    @NonNull
    public com.opera.android.sync.SyncManager getSyncManager() {
        if (syncManager == null) {
            syncManager = new com.opera.android.sync.SyncManager();
        }
        return syncManager;
    }

    private unnamed.ChatStoreImpl chatStore;

    @NonNull
    public unnamed.ChatStoreImpl getChatStore() {
        if (chatStore == null) {
            chatStore = new unnamed.ChatStoreImpl(this);
        }
        return chatStore;
    }
}
