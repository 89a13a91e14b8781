/*
 * Controls media playback; a session's listener hears when the artwork of what plays changes.
 */
package com.opera.android.media;

public final class PlaybackController {
    public static final class Session {
        public interface Listener {
            void onArtworkChanged(MediaInfo.Artwork[] artworks);
        }
    }
}
