/*
 * Passes new artwork on to its listener with the index of the item that plays.
 */
package com.opera.android.media;

public final class ArtworkUpdater {
    public interface Player {
        int getCurrentIndex();

        Timeline getTimeline();
    }

    public interface Timeline {
        int getFirstIndex();
    }

    public interface Listener {
        void onArtwork(int index, MediaInfo.Artwork[] artworks);
    }

    public final Player player;
    public final Listener listener;

    public ArtworkUpdater(Player player, Listener listener) {
        this.player = player;
        this.listener = listener;
    }
}
