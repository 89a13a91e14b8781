/*
 * Told about the tabs of a BrowserTabManager: each finished navigation of any tab.
 */
package com.opera.android.browser;

import androidx.annotation.NonNull;

import org.chromium.content_public.browser.NavigationHandle;

public abstract class BrowserTabObserver {
    public void onNavigationFinished(@NonNull BrowserTab tab, @NonNull NavigationHandle navigation) {
    }
}
