/*
 * A favourite: a titled link on the start page.
 */
package com.opera.android.favorites;

import androidx.annotation.NonNull;

public abstract class Favorite {
    @NonNull
    protected String title;
    @NonNull
    protected String url;

    protected Favorite(@NonNull String title, @NonNull String url) {
        this.title = title;
        this.url = url;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    /**
     * Replaces the title in memory only; url stays as set, since this class has no setter for it.
     */
    public void setTitle(@NonNull String title) {
        this.title = title;
    }
}
