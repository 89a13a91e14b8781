/*
 * Adapts one result callback to one of two behaviours, picked by the constructor used: trimming a
 * list to a size limit before forwarding it, or configuring an image request and sending it to a
 * wallpaper loader's image target.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.List;

public final class ListLimitCallback implements Callback {
    public final Object target;
    public final int mode;
    public final int limit;

    /**
     * Mode 0 always uses a limit of 100, so a 250-item list is forwarded as its first 100 items
     * and a 30-item list is forwarded whole.
     */
    public ListLimitCallback(ListCallback callback) {
        this.mode = 0;
        this.target = callback;
        this.limit = 100;
    }

    public ListLimitCallback(com.opera.android.wallpaper.WallpaperLoader target, int limit) {
        this.mode = 1;
        this.target = target;
        this.limit = limit;
    }

    @Override
    public final void onResult(Object result) {
        switch (mode) {
            case 0:
                // Hands on at most "limit" items of the list
                ((Callback) target).onResult(((List<?>) result).subList(0, Math.min(((List<?>) result).size(), limit)));
                break;
            case 1:
                // Mode 1 resizes to limit by limit, then loads into the loader's imageTarget.
                com.opera.android.wallpaper.WallpaperLoader loader = (com.opera.android.wallpaper.WallpaperLoader) target;
                com.squareup.picasso.RequestCreator picasso = (com.squareup.picasso.RequestCreator) result;
                picasso.tag(ImageRequestOption.DEFAULT);
                picasso.resize(limit, limit);
                picasso.centerCrop();
                picasso.onlyScaleDown();
                picasso.into(loader.imageTarget);
                break;
        }
    }
}
