/*
 * Actions on a favorite; the handler opens one.
 */
package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteEntry;

public final class FavoriteAction {
    public interface Handler {
        void openFavorite(Context context, FavoriteEntry entry);
    }
}
