/*
 * Stand-in for the browser engine's WebContentsObserver: told when a navigation of the observed
 * WebContents finishes and when the page's popup was blocked.
 */
package org.chromium.content_public.browser;

public abstract class WebContentsObserver {
    public void didFinishNavigation(NavigationHandle navigation) {
    }

    public void onPopupBlocked(String url) {
    }
}
