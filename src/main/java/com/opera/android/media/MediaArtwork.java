/*
 * Artwork of the media that plays; the listener hears when it changes.
 */
package com.opera.android.media;

public final class MediaArtwork {
    public interface Listener {
        void onArtworkChanged(MediaInfo.Artwork[] artworks);
    }
}
