/*
 * One favorite: its title and address.
 */
package com.opera.android.favorites;

public final class FavoriteEntry {
    public final String title;
    public final String url;

    public FavoriteEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
