/*
 * Tells whether a page belongs to a messenger; its rule does the matching.
 */
package com.opera.android.messengers;

import com.opera.android.browser.chromium.ChromiumContent;

public final class MessengerMatcher {
    public interface Rule {
        boolean matches(ChromiumContent content);
    }

    public final Rule matcher;

    public MessengerMatcher(Rule matcher) {
        this.matcher = matcher;
    }
}
