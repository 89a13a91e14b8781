/*
 * Stand-in for the browser engine's WebContents: one page. loadUrl navigates at once (a URL that
 * does not parse does not commit) and tells the observers; openPopup stands for the page opening
 * a popup window, which the engine blocks and reports.
 */
package org.chromium.content_public.browser;

import org.chromium.base.ObserverList;
import org.chromium.url.GURL;

public class WebContents {
    public static final int TRANSITION_LINK = 0;
    public static final int TRANSITION_TYPED = 1;
    public static final int TRANSITION_AUTO_SUBFRAME = 3;
    public static final int TRANSITION_RELOAD = 8;
    public static final int TRANSITION_FORWARD_BACK = 0x1000000;

    private final ObserverList<WebContentsObserver> observers = new ObserverList<>();
    private final boolean incognito;
    private GURL url = new GURL("about:blank");

    public WebContents(boolean incognito) {
        this.incognito = incognito;
    }

    public boolean isIncognito() {
        return incognito;
    }

    public void addObserver(WebContentsObserver observer) {
        observers.addObserver(observer);
    }

    public void removeObserver(WebContentsObserver observer) {
        observers.removeObserver(observer);
    }

    public GURL getVisibleUrl() {
        return url;
    }

    public void loadUrl(String spec, int transition) {
        GURL target = new GURL(spec);
        if (target.isValid()) {
            url = target;
        }
        NavigationHandle navigation = new NavigationHandle(target, target.isValid(), transition);
        for (WebContentsObserver observer : observers) {
            observer.didFinishNavigation(navigation);
        }
    }

    public void openPopup(String spec) {
        for (WebContentsObserver observer : observers) {
            observer.onPopupBlocked(spec);
        }
    }

    /**
     * The page's connection details: none for a page not loaded over https; an https page gets a
     * modern TLS 1.3 connection with a certificate issued to its host.
     */
    public ConnectionInfo getConnectionInfo() {
        if (!url.getScheme().equals("https")) {
            return null;
        }
        return new ConnectionInfo("TLS 1.3", null, "AES_128_GCM", true, false, url.getHost(), "Stand-in CA");
    }
}
