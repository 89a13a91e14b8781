/*
 * The launcher activity. It shows the main menu and opens the app's screens in its fragment
 * container; while a screen is open the menu is hidden, and going back to it shows it again.
 */
package com.opera.android;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.opera.R;
import com.opera.android.bar.BrowserBarController;
import com.opera.android.browser.BrowserTabManager;
import com.opera.android.privacy_monitor.PrivacyMonitorPromotion;
import com.opera.android.settings.PrivacySettingsPromotion;

import org.chromium.content_public.browser.WebContents;

import unnamed.BaseActivity;
import unnamed.BrowserHost;
import unnamed.BubbleHost;
import unnamed.SheetQueue;
import unnamed.MainMenuBinding;

public class BrowserActivity extends BaseActivity implements BrowserHost, unnamed.NewsCategoriesHost {
    public MainMenuBinding mainMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        mainMenu = MainMenuBinding.bind(findViewById(R.id.main_menu));
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(() -> mainMenu.rootView.setVisibility(
                fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        mainMenu.header.settingsIcon.setOnClickListener(v -> showFragment(new unnamed.SettingsHost()));
        unnamed.EventDispatcher.register(urlOpener);
        initBrowser();
        onCreateIssueH();
        onCreateIssueK();
        mainMenu.header.vpnProChip.setOnClickListener(v -> showFragment(newPremiumOnboarding()));
    }

    public void showFragment(@NonNull Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public BrowserTabManager tabManager;
    public BrowserBarController browserBar;
    public BubbleHost bubbleHost;
    public SheetQueue sheetQueue;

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
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    public boolean canShowPromotion() {
        return isBrowserVisible() && !sheetQueue.isShowing();
    }

    public void openPrivacySettings() {
        showFragment(new unnamed.PrivacySecuritySettingsFragment());
    }

    private final unnamed.EventDispatcher.Handler urlOpener = event -> {
        if (event instanceof com.opera.android.browser.OpenUrlOperation.Builder) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(((com.opera.android.browser.OpenUrlOperation.Builder) event).url)));
        }
    };

    @Override
    protected void onDestroy() {
        unnamed.EventDispatcher.unregister(urlOpener);
        unnamed.EventDispatcher.unregister(restarter);
        super.onDestroy();
    }

    private final unnamed.DialogQueue dialogQueue = new unnamed.DialogQueue(this);

    @Override
    public Object getSystemService(@NonNull String name) {
        return unnamed.DialogQueue.SERVICE.equals(name) ? dialogQueue : super.getSystemService(name);
    }

    @NonNull
    @Override
    public unnamed.NewsCategoryManager getCategoryManager() {
        return OperaApplication.get(this).getNewsCategoryManager();
    }

    public final unnamed.BackPressDispatcher backPressDispatcher = new unnamed.BackPressDispatcher(this);

    @NonNull
    public Fragment newPremiumOnboarding() {
        OperaApplication app = OperaApplication.get(this);
        return new unnamed.PremiumOnboardingFragment(new unnamed.OnboardingState(), new unnamed.BillingHost(),
                app.getTracker(), new unnamed.SettingsStore(app.getSettingsManager()), new unnamed.PurchaseFlow(),
                app.getBillingManager(), app.getSyncManager(), new unnamed.AccountStore(), unnamed.Clock.SYSTEM);
    }

    private final unnamed.EventDispatcher.Handler restarter = event -> {
        if (event instanceof unnamed.RestartEvent) {
            finish();
            startActivity(new android.content.Intent(this, BrowserActivity.class));
        }
    };

    private void onCreateIssueH() {
        unnamed.EventDispatcher.register(restarter);
        mainMenu.settings.settingsSyncAndBackup.setOnClickListener(v -> showFragment(new unnamed.SyncSettingsFragment()));
        mainMenu.tiles.aiAssistantTile.setOnClickListener(v -> unnamed.AiAssistantScreens.open(this));
        mainMenu.tiles.flowTile.setOnClickListener(v -> new unnamed.FlowOnboardingFragment(
                new com.opera.android.touch.TouchHandler(), OperaApplication.get(this).getSettingsManager())
                .show(getSupportFragmentManager()));
    }

    /** The main menu's appearance and cards rows; the cards screen is behind the auth gate. */
    private void onCreateIssueK() {
        mainMenu.settings.settingsAppearance.setOnClickListener(v -> showFragment(new unnamed.AppearanceSettingsFragment()));
        mainMenu.settings.settingsCards.setOnClickListener(v -> {
            Fragment cards = new unnamed.CardsSettingsFragment();
            cards.getLifecycle().addObserver(OperaApplication.get(this).getAuthSettingsController().lifecycleCallback);
            showFragment(cards);
        });
    }
}
