/*
 * The launcher activity. It shows the main menu and opens the app's screens in its fragment
 * container; while a screen is open the menu is hidden, and going back to it shows it again. It
 * handles turns and theme changes itself: a turn is left to the screens, and on a theme change its
 * views recolour in place and the menu and the open screen are built again.
 */
package com.opera.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.opera.R;
import com.opera.android.bar.BrowserBarController;
import com.opera.android.browser.BrowserTabManager;
import com.opera.android.browser.OpenUrlOperation;
import com.opera.android.privacy_monitor.PrivacyMonitorPromotion;
import com.opera.android.settings.PrivacySettingsPromotion;
import com.opera.android.touch.TouchHandler;

import org.chromium.content_public.browser.WebContents;

import unnamed.AccountStore;
import unnamed.AiAssistantScreens;
import unnamed.AppearanceSettingsFragment;
import unnamed.BackPressDispatcher;
import unnamed.BaseActivity;
import unnamed.BillingHost;
import unnamed.BrowserHost;
import unnamed.BubbleHost;
import unnamed.CardsSettingsFragment;
import unnamed.Clock;
import unnamed.DialogQueue;
import unnamed.EventDispatcher;
import unnamed.FlowOnboardingFragment;
import unnamed.MainMenuBinding;
import unnamed.NewsCategoriesHost;
import unnamed.NewsCategoryManager;
import unnamed.OnboardingState;
import unnamed.PremiumOnboardingFragment;
import unnamed.PrivacySecuritySettingsFragment;
import unnamed.PurchaseFlow;
import unnamed.RestartEvent;
import unnamed.SettingsHost;
import unnamed.SettingsStore;
import unnamed.SheetQueue;
import unnamed.SyncSettingsFragment;
import unnamed.ThemeObserver;

public class BrowserActivity extends BaseActivity implements BrowserHost, NewsCategoriesHost {
    public MainMenuBinding mainMenu;
    public BrowserTabManager tabManager;
    public BrowserBarController browserBar;
    public BubbleHost bubbleHost;
    public SheetQueue sheetQueue;
    /**
     * Handed out by getSystemService under DialogQueue.SERVICE, so code holding this activity as a
     * Context can reach the queue.
     */
    private final DialogQueue dialogQueue = new DialogQueue(this);
    public final BackPressDispatcher backPressDispatcher = new BackPressDispatcher(this);
    /**
     * A copy of the configuration the views were last built for. onConfigurationChanged diffs
     * against it to spot a theme change.
     */
    private final Configuration shownConfig = new Configuration();

    /**
     * Opens the URL of an OpenUrlOperation.Builder event with an external ACTION_VIEW intent;
     * every other event is ignored.
     */
    private final EventDispatcher.Handler urlOpener = event -> {
        if (event instanceof OpenUrlOperation.Builder) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((OpenUrlOperation.Builder) event).url)));
        }
    };

    /**
     * Finishes this instance and starts a fresh one. The new activity opens at its main menu, as
     * onCreate shows.
     */
    private final EventDispatcher.Handler restarter = event -> {
        if (event instanceof RestartEvent) {
            finish();
            startActivity(new Intent(this, BrowserActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A rebuilt activity opens at its main menu: its screens are built with arguments, so
        // their saved states are not restored.
        super.onCreate(null);
        // Recorded before any view is built, so the first diff is taken against the configuration
        // the activity started with.
        shownConfig.setTo(getResources().getConfiguration());
        setContentView(R.layout.browser_activity);
        bindMainMenu(findViewById(R.id.main_menu));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The menu shows only when no screen is on the back stack. For example, two screens open
        // gives a count of 2 and the menu is GONE; two backs bring the count to 0 and the menu is
        // VISIBLE again.
        fragmentManager.addOnBackStackChangedListener(() -> mainMenu.rootView.setVisibility(
                fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        // Both handlers are final fields, so onDestroy unregisters the very instances registered
        // here.
        EventDispatcher.register(urlOpener);
        EventDispatcher.register(restarter);
        // Runs after setContentView, since it needs the parent of the fragment container.
        initBrowser();
    }

    /**
     * Called at start and again by rebuildViews, so freshly inflated menu views also get their
     * listeners. Each click builds a new screen instance.
     */
    private void bindMainMenu(View menu) {
        mainMenu = MainMenuBinding.bind(menu);
        mainMenu.header.settingsIcon.setOnClickListener(v -> showFragment(new SettingsHost()));
        mainMenu.settings.settingsSyncAndBackup.setOnClickListener(v -> showFragment(new SyncSettingsFragment()));
        mainMenu.tiles.aiAssistantTile.setOnClickListener(v -> AiAssistantScreens.open(this));
        // Shown through its own show method with the support fragment manager, not through
        // showFragment.
        mainMenu.tiles.flowTile.setOnClickListener(v -> new FlowOnboardingFragment(
                new TouchHandler(), OperaApplication.get(this).getSettingsManager())
                .show(getSupportFragmentManager()));
        mainMenu.settings.settingsAppearance.setOnClickListener(v -> showFragment(new AppearanceSettingsFragment()));
        // The cards screen is behind the auth gate.
        mainMenu.settings.settingsCards.setOnClickListener(v -> {
            Fragment cards = new CardsSettingsFragment();
            // The observer is added before the screen is shown, so it sees every lifecycle event
            // of the cards screen.
            cards.getLifecycle().addObserver(OperaApplication.get(this).getAuthSettingsController().lifecycleCallback);
            showFragment(cards);
        });
        mainMenu.header.vpnProChip.setOnClickListener(v -> showFragment(newPremiumOnboarding()));
    }

    /** Builds the main menu and the open screen's views again; the fragments and dialogs stay. */
    private void rebuildViews() {
        // Every child of the menu's parent is removed, and only the newly inflated menu is added
        // back.
        ViewGroup frame = (ViewGroup) mainMenu.rootView.getParent();
        View menu = getLayoutInflater().inflate(R.layout.main_menu, frame, false);
        // Carries over the old visibility, because the back-stack listener only fires on a change
        // and the menu would otherwise appear over an open screen.
        menu.setVisibility(mainMenu.rootView.getVisibility());
        frame.removeAllViews();
        frame.addView(menu);
        bindMainMenu(menu);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            // Detach then attach destroys and recreates only the screen's view, keeping the
            // fragment instance and its state. commitNow makes both steps happen before this
            // method returns.
            fragmentManager.beginTransaction().detach(fragment).commitNow();
            fragmentManager.beginTransaction().attach(fragment).commitNow();
        }
    }

    /**
     * Each screen replaces the one in the container and goes onto the back stack, so back returns
     * to the previous one. The back-stack count also drives the menu's visibility and
     * isBrowserVisible.
     */
    public void showFragment(@NonNull Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Order matters: the tab manager comes before the bar and the promotions that take it,
     * bubbleHost before PrivacyMonitorPromotion, and sheetQueue before PrivacySettingsPromotion.
     * The promotions are not kept in fields.
     */
    private void initBrowser() {
        ViewGroup root = (ViewGroup) findViewById(R.id.fragment_container).getParent();
        tabManager = new BrowserTabManager(root);
        browserBar = new BrowserBarController(this, root, tabManager);
        tabManager.openTab("about:blank", WebContents.TRANSITION_TYPED, false);
        bubbleHost = new BubbleHost(root);
        new PrivacyMonitorPromotion(this, this, this, bubbleHost, browserBar, tabManager);
        sheetQueue = new SheetQueue(root, tabManager);
        new PrivacySettingsPromotion(this, this, this, sheetQueue, tabManager);
    }

    public boolean isBrowserVisible() {
        // Uses the same test as the menu's visibility: no screen on the back stack.
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    public boolean canShowPromotion() {
        // sheetQueue is set in onCreate, so this is valid only after that.
        return isBrowserVisible() && !sheetQueue.isShowing();
    }

    public void openPrivacySettings() {
        showFragment(new PrivacySecuritySettingsFragment());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // updateFrom returns the changed fields as ActivityInfo.CONFIG_* bits and updates
        // shownConfig, so the next call diffs against this one. For example, a dark-mode switch
        // sets CONFIG_UI_MODE, while a rotation changes only orientation and triggers no rebuild.
        int changes = shownConfig.updateFrom(newConfig);
        if ((changes & ActivityInfo.CONFIG_UI_MODE) != 0) {
            ThemeObserver.notifyThemeChanged(getWindow().getDecorView());
            TypedValue background = new TypedValue();
            // The window background is resolved from the current theme, so the area behind the
            // views matches the new mode.
            getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
            getWindow().setBackgroundDrawableResource(background.resourceId);
            // Posted, so the rebuild runs on a later turn of the main thread's queue, after this
            // callback has returned.
            getWindow().getDecorView().post(this::rebuildViews);
        }
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.unregister(urlOpener);
        EventDispatcher.unregister(restarter);
        super.onDestroy();
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        return DialogQueue.SERVICE.equals(name) ? dialogQueue : super.getSystemService(name);
    }

    @NonNull
    @Override
    public NewsCategoryManager getCategoryManager() {
        return OperaApplication.get(this).getNewsCategoryManager();
    }

    /**
     * Builds a new screen with new state objects on every call, taking the shared managers from
     * the application.
     */
    @NonNull
    public Fragment newPremiumOnboarding() {
        OperaApplication app = OperaApplication.get(this);
        return new PremiumOnboardingFragment(new OnboardingState(), new BillingHost(),
                app.getTracker(), new SettingsStore(app.getSettingsManager()), new PurchaseFlow(),
                app.getBillingManager(), app.getSyncManager(), new AccountStore(), Clock.SYSTEM);
    }
}
