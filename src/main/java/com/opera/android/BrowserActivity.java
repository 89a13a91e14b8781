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
        super.onDestroy();
    }

    private final unnamed.DialogQueue dialogQueue = new unnamed.DialogQueue(this);

    @Override
    public Object getSystemService(@NonNull String name) {
        return unnamed.DialogQueue.SERVICE.equals(name) ? dialogQueue : super.getSystemService(name);
    }
}
