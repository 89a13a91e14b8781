/*
 * The application: creates the app's shared objects once and hands them out to the code that asks
 * for them through get/from(context).
 */
package com.opera.android;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.opera.android.billing.BillingManager;
import com.opera.android.settings.AuthSettingsController;
import com.opera.android.settings.DialogAuthSettingsController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncManager;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnManager;

import okhttp3.OkHttpClient;

import unnamed.AdBlockStateListener;
import unnamed.AdBlockStatistics;
import unnamed.ArticleCache;
import unnamed.ChatStoreImpl;
import unnamed.DataUsageTracker;
import unnamed.FeedNetwork;
import unnamed.NewsCategoryManager;
import unnamed.NewsFeedManager;
import unnamed.NewsSettings;
import unnamed.ScreenCounter;
import unnamed.SecureDnsController;
import unnamed.Tracker;

public class OperaApplication extends Application {
    public static final String[] NAMES = {"settings", "feed_cache", "news_push"};
    // The night modes of the theme choices (app_theme): light, dark, follow the system.
    private static final int[] NIGHT_MODES = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
    /**
     * Set in the instance initializer, so it holds the application from construction, before
     * onCreate. Until then getInstance returns null.
     */
    private static OperaApplication instance;
    private SettingsManager settingsManager;
    private PushedContentHandler pushedContentHandler;
    private NewsFeedManager newsFeedManager;
    private AdBlockStatistics adBlockStatistics;
    /**
     * Built eagerly with the application, unlike the lazily created managers below.
     */
    private final ListenerRegistry<AdBlockStateListener> adBlockListeners = new ListenerRegistry<>();
    private DataUsageTracker dataUsageTracker;
    private AuthSettingsController authSettingsController;
    private NewsSettings newsSettings;
    private FeedNetwork.Loader feedLoader;
    private final ArticleCache articleCache = new ArticleCache();
    public final ScreenCounter screenCounter = new ScreenCounter();
    private NewsCategoryManager newsCategoryManager;
    private VpnManager vpnManager;
    private BillingManager billingManager;
    private Tracker tracker;
    private SecureDnsController secureDnsController;
    private SyncManager syncManager;
    private ChatStoreImpl chatStore;

    {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The VPN follows its setting from the start, before any screen hears of the setting.
        getVpnManager();
        // The chosen theme applies from the start and whenever it changes.
        applyTheme();
        // Registered once for the application's lifetime. Only a change to app_theme reapplies the
        // theme; other keys are ignored.
        getSettingsManager().addObserver(key -> {
            if ("app_theme".equals(key)) {
                applyTheme();
            }
        });
    }

    private void applyTheme() {
        // Indexes NIGHT_MODES by the stored app_theme. For example, 1 gives MODE_NIGHT_YES; a
        // value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[getSettingsManager().getInt("app_theme")]);
    }

    @NonNull
    public static OperaApplication get(@NonNull Context context) {
        // Casts the application context, so it assumes the manifest names this class as the
        // application.
        return (OperaApplication) context.getApplicationContext();
    }

    @NonNull
    public static OperaApplication from(@NonNull Context context) {
        return get(context);
    }

    @NonNull
    public SettingsManager getSettingsManager() {
        // Created on the first call and reused after that, as in the other lazy getters here. Many
        // of them build on this one.
        if (settingsManager == null) {
            settingsManager = new SettingsManager(this);
        }
        return settingsManager;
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

    @NonNull
    public NewsFeedManager getNewsFeedManager() {
        if (newsFeedManager == null) {
            newsFeedManager = new NewsFeedManager();
        }
        return newsFeedManager;
    }

    @NonNull
    public AdBlockStatistics getAdBlockStatistics() {
        if (adBlockStatistics == null) {
            adBlockStatistics = new AdBlockStatistics(this);
        }
        return adBlockStatistics;
    }

    @NonNull
    public ListenerRegistry<AdBlockStateListener> getAdBlockListeners() {
        return adBlockListeners;
    }

    @NonNull
    public DataUsageTracker getDataUsageTracker() {
        if (dataUsageTracker == null) {
            dataUsageTracker = new DataUsageTracker(this);
        }
        return dataUsageTracker;
    }

    @NonNull
    public VpnController getVpnController() {
        // Going through getVpnManager creates the manager, and with it the controller, if neither
        // exists yet.
        return getVpnManager().controller;
    }

    @NonNull
    public AuthSettingsController getAuthSettingsController() {
        if (authSettingsController == null) {
            authSettingsController = new DialogAuthSettingsController();
        }
        return authSettingsController;
    }

    @NonNull
    public NewsSettings getNewsSettings() {
        if (newsSettings == null) {
            // Built on the shared SettingsManager, which is created first if needed.
            newsSettings = new NewsSettings(getSettingsManager());
        }
        return newsSettings;
    }

    @NonNull
    public SettingsManager getPushSettings() {
        // The same object as getSettingsManager returns; there is no separate push store.
        return getSettingsManager();
    }

    @NonNull
    public FeedNetwork.Loader getFeedLoader() {
        if (feedLoader == null) {
            // The loader gets its own OkHttpClient, made together with it on the first call.
            feedLoader = new FeedNetwork.Loader(new OkHttpClient());
        }
        return feedLoader;
    }

    @NonNull
    public ArticleCache getArticleCache() {
        return articleCache;
    }

    @NonNull
    public NewsCategoryManager getNewsCategoryManager() {
        if (newsCategoryManager == null) {
            newsCategoryManager = new NewsCategoryManager(this);
        }
        return newsCategoryManager;
    }

    @NonNull
    public VpnManager getVpnManager() {
        if (vpnManager == null) {
            // Needs the settings manager, which is created first if needed, and gets its own new
            // controller. getVpnController returns that same controller.
            vpnManager = new VpnManager(this, getSettingsManager(), new VpnController());
        }
        return vpnManager;
    }

    @NonNull
    public BillingManager getBillingManager() {
        if (billingManager == null) {
            billingManager = new BillingManager();
        }
        return billingManager;
    }

    @NonNull
    public Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    @NonNull
    public SecureDnsController getSecureDnsController() {
        if (secureDnsController == null) {
            // Reads its state from the shared SettingsManager.
            secureDnsController = new SecureDnsController(getSettingsManager());
        }
        return secureDnsController;
    }

    @NonNull
    public SyncManager getSyncManager() {
        if (syncManager == null) {
            syncManager = new SyncManager();
        }
        return syncManager;
    }

    @NonNull
    public ChatStoreImpl getChatStore() {
        if (chatStore == null) {
            chatStore = new ChatStoreImpl(this);
        }
        return chatStore;
    }
}
