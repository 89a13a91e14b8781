/*
 * A start-page wallpaper, known by its id.
 */
package com.opera.android.wallpaper;

import androidx.annotation.NonNull;

public final class Wallpaper {
    @NonNull
    private final String id;

    public Wallpaper(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
