/*
 * Loads a wallpaper image; imageTarget receives the bitmap, which becomes the wallpaper.
 */
package com.opera.android.wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class WallpaperLoader {
    public Bitmap wallpaper;
    public Exception failure;

    /**
     * Picasso keeps only a weak reference to a Target, so holding this one in a final field keeps
     * it alive while the load runs. Results land in the fields for callers to read.
     */
    public final Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            wallpaper = bitmap;
            // A successful load clears any failure left by an earlier attempt.
            failure = null;
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failure leaves the previously loaded bitmap in wallpaper.
            failure = e;
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
}
