/*
 * The launcher activity. It shows the main menu and opens the app's screens in its fragment
 * container; while a screen is open the menu is hidden, and going back to it shows it again.
 */
package com.opera.android;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.opera.R;

import unnamed.BaseActivity;
import unnamed.MainMenuBinding;

public class BrowserActivity extends BaseActivity {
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
        onCreateIssueH();
    }

    /** Opens a screen over the main menu; back returns to the menu. */
    public void showFragment(@NonNull Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Opens the URLs that the app asks for (OpenUrlOperation) in a viewer for the page. */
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

    /** Starts the browser again when asked to (RestartEvent). */
    private final unnamed.EventDispatcher.Handler restarter = event -> {
        if (event instanceof unnamed.RestartEvent) {
            finish();
            startActivity(new android.content.Intent(this, BrowserActivity.class));
        }
    };

    /** The main menu's sync row, AI assistant tile and Flow tile. */
    private void onCreateIssueH() {
        unnamed.EventDispatcher.register(restarter);
        mainMenu.settings.settingsSyncAndBackup.setOnClickListener(v -> showFragment(new unnamed.SyncSettingsFragment()));
        mainMenu.tiles.aiAssistantTile.setOnClickListener(v -> unnamed.AiAssistantScreens.open(this));
        mainMenu.tiles.flowTile.setOnClickListener(v -> new unnamed.FlowOnboardingFragment(
                new com.opera.android.touch.TouchHandler(), OperaApplication.get(this).getSettingsManager())
                .show(getSupportFragmentManager()));
    }
}
