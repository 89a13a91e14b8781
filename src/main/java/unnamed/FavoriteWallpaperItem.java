/*
 * A favourite wallpaper's row on the wallpaper screen; dismiss removes the row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class FavoriteWallpaperItem {
    @NonNull
    public final WallpaperController controller;
    @NonNull
    public final View row;

    public FavoriteWallpaperItem(@NonNull WallpaperController controller, @NonNull View row) {
        this.controller = controller;
        this.row = row;
    }

    public void dismiss() {
        if (row.getParent() != null) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
    }
}
