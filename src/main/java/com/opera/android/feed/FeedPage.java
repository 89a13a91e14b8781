/*
 * A page of the news feed; refresh loads its content again.
 */
package com.opera.android.feed;

public interface FeedPage {
    void refresh();
}
