/*
 * The wallpaper screen's controller: the favourite wallpapers (kept in SharedPreferences) and the
 * snackbars it shows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashSet;
import java.util.Set;

public final class WallpaperController {
    /**
     * Keeps favourite wallpaper ids as one string set under "favorites" in the private
     * "wallpapers" preferences file.
     */
    public static final class FavoriteStore {
        @NonNull
        private final SharedPreferences preferences;

        FavoriteStore(@NonNull Context context) {
            preferences = context.getSharedPreferences("wallpapers", Context.MODE_PRIVATE);
        }

        @NonNull
        public Set<String> getFavorites() {
            // Returns a copy, because the set getStringSet returns must not be modified. The
            // result is empty when nothing is stored yet.
            return new HashSet<>(preferences.getStringSet("favorites", new HashSet<>()));
        }

        public void addFavorite(@NonNull String id) {
            // Read, copy, change, write: a fresh set is written each time. Adding an id already
            // present, or removing one that is absent, still writes an unchanged set.
            Set<String> ids = getFavorites();
            ids.add(id);
            // apply writes to disk asynchronously, but a later getFavorites in the same process
            // already sees the new set.
            preferences.edit().putStringSet("favorites", ids).apply();
        }

        public void removeFavorite(@NonNull String id) {
            Set<String> ids = getFavorites();
            ids.remove(id);
            preferences.edit().putStringSet("favorites", ids).apply();
        }
    }

    public static final class Snackbars {
        @NonNull
        private final View view;

        Snackbars(@NonNull View view) {
            this.view = view;
        }

        public void show(@NonNull SnackbarMessage message) {
            Snackbar.make(view, message.stringRes, message.durationMs).show();
        }
    }

    @NonNull
    public final FavoriteStore store;
    @NonNull
    public final Snackbars snackbars;

    /**
     * The view is used twice: its context opens the preferences, and the view itself anchors the
     * snackbars.
     */
    public WallpaperController(@NonNull View view) {
        store = new FavoriteStore(view.getContext());
        snackbars = new Snackbars(view);
    }
}
