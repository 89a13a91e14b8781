/*
 * Stand-in for the browser engine's NavigationHandle: one finished navigation of a WebContents,
 * with its URL, whether it committed, and its page transition bits.
 */
package org.chromium.content_public.browser;

import org.chromium.url.GURL;

public class NavigationHandle {
    private final GURL url;
    private final boolean committed;
    private final int transition;

    public NavigationHandle(GURL url, boolean committed, int transition) {
        this.url = url;
        this.committed = committed;
        this.transition = transition;
    }

    public GURL getUrl() {
        return url;
    }

    public boolean hasCommitted() {
        return committed;
    }

    public int pageTransition() {
        return transition;
    }
}
