package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.opera.android.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SettingsHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    static SettingsHost openSettings(BrowserActivity activity) {
        activity.mainMenu.header.settingsIcon.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (SettingsHost) activity.getSupportFragmentManager().findFragmentById(com.browser.opera.R.id.fragment_container);
    }

    /** B1: the main menu's settings button opens the settings screen; back returns to the menu. */
    @Test
    public void settingsIconOpensSettings() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        SettingsHost settings = openSettings(activity);
        assertTrue(settings.isResumed());
        assertEquals("Settings", settings.toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.mainMenu.getRoot().getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.mainMenu.getRoot().getVisibility());
    }
}
