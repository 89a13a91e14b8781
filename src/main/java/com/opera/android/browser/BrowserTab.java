/*
 * One browser tab: its page (ChromiumContent over the engine's WebContents) and incognito state.
 * Its finished navigations go to the tab manager's observers.
 */
package com.opera.android.browser;

import androidx.annotation.NonNull;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.content_public.browser.WebContents;

public class BrowserTab implements BrowserPage {
    @NonNull
    public final BrowserTabManager manager;
    @NonNull
    public final ChromiumContent content;

    BrowserTab(@NonNull BrowserTabManager manager, boolean incognito) {
        this.manager = manager;
        this.content = new ChromiumContent(this, new WebContents(incognito));
    }

    public boolean isIncognito() {
        return content.webContents.isIncognito();
    }

    @NonNull
    public WebContents getWebContents() {
        return content.webContents;
    }

    @NonNull
    public String getUrl() {
        return content.webContents.getVisibleUrl().getSpec();
    }

    public void loadUrl(@NonNull String url, int transition) {
        content.webContents.loadUrl(url, transition);
    }
}
