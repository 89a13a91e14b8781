/*
 * The news feed backend: its feed config (the categories the feed offers) and the category the
 * feed shows.
 */
package com.opera.android.news.newsfeed;

import androidx.annotation.NonNull;

import unnamed.FeedConfig;
import unnamed.ObservableValue;

public final class NewsFeedBackend {
    @NonNull
    private final ObservableValue<FeedConfig> feedConfig = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue<String> currentCategory = new ObservableValue<>(null);

    @NonNull
    public ObservableValue<FeedConfig> getFeedConfig() {
        return feedConfig;
    }

    public void openCategory(@NonNull String id) {
        currentCategory.set(id);
    }
}
