/*
 * A tab's page over the engine's WebContents. It hands finished navigations to the tab manager,
 * and collects the popups the engine blocks: each one shows the popup bar, whose action opens
 * the blocked popups in new tabs. A new page forgets the earlier page's popups.
 */
package com.opera.android.browser.chromium;

import androidx.annotation.NonNull;

import com.opera.android.browser.BrowserTab;
import com.opera.android.popupblocker.PopupBlockingHelper;
import com.opera.android.undo.UndoBar;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

import java.util.ArrayList;
import java.util.List;

public class ChromiumContent extends WebContentsObserver {
    @NonNull
    public final BrowserTab tab;
    @NonNull
    public final WebContents webContents;
    @NonNull
    public final List<String> blockedPopups = new ArrayList<>();
    public UndoBar<String> popupBar;

    public ChromiumContent(@NonNull BrowserTab tab, @NonNull WebContents webContents) {
        this.tab = tab;
        this.webContents = webContents;
        webContents.addObserver(this);
    }

    @Override
    public void didFinishNavigation(NavigationHandle navigation) {
        if (navigation.hasCommitted()) {
            blockedPopups.clear();
        }
        tab.manager.onNavigationFinished(tab, navigation);
    }

    @Override
    public void onPopupBlocked(String url) {
        blockedPopups.add(url);
        if (popupBar == null) {
            popupBar = PopupBlockingHelper.createUndoBar(tab.manager.rootView, this);
        }
        PopupBlockingHelper.onPopupBlocked(tab.manager.rootView, popupBar, url);
    }

    public void showBlockedPopups() {
        List<String> urls = new ArrayList<>(blockedPopups);
        blockedPopups.clear();
        for (String url : urls) {
            tab.manager.openTab(url, WebContents.TRANSITION_LINK, tab.isIncognito());
        }
    }
}
