/*
 * A favourite kept by the browser engine. bridge is its link to the engine's entry (null until
 * the engine holds it); the engine reports a changed URL through onUrlChanged.
 */
package com.opera.android.favorites;

import androidx.annotation.NonNull;

public class NativeFavorite extends Favorite {
    public static final class Bridge {
        public final long pointer;

        public Bridge(long pointer) {
            this.pointer = pointer;
        }
    }

    private final long id;
    public Bridge bridge;

    public NativeFavorite(long id, @NonNull String title, @NonNull String url) {
        super(title, url);
        this.id = id;
    }

    public long nativeId() {
        return id;
    }

    public void onUrlChanged(@NonNull String url) {
        this.url = url;
    }
}
