/*
 * A request to open a URL, posted on the EventDispatcher; the browser activity carries it out.
 */
package com.opera.android.browser;

import androidx.annotation.NonNull;

import unnamed.EventDispatcher;
import unnamed.NavigationOrigin;

/**
 * Never instantiated. The Builder itself is what gets posted on the EventDispatcher.
 */
public final class OpenUrlOperation {
    public enum ReloadMode {
        NONE, IF_DIRTY
    }

    /**
     * url, origin and newTab are fixed at creation. reloadMode (default NONE) and flags (default
     * 0) may be changed before posting.
     */
    public static final class Builder {
        @NonNull
        public final String url;
        @NonNull
        public final NavigationOrigin origin;
        public final boolean newTab;
        @NonNull
        public ReloadMode reloadMode = ReloadMode.NONE;
        public int flags;

        Builder(@NonNull String url, @NonNull NavigationOrigin origin, boolean newTab) {
            this.url = url;
            this.origin = origin;
            this.newTab = newTab;
        }
    }

    private OpenUrlOperation() {
    }

    @NonNull
    public static Builder builder(@NonNull String url, @NonNull NavigationOrigin origin, boolean newTab) {
        return new Builder(url, origin, newTab);
    }

    public static void openFromSettings(@NonNull String url) {
        // Posts a request to load in the current tab, not a new one, with origin Settings, reload
        // mode NONE and flags 0.
        EventDispatcher.post(builder(url, NavigationOrigin.Settings, false));
    }
}
