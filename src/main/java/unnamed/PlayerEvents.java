/*
 * Events of the media player; a listener hears playback state changes and new subtitle cues.
 */
package unnamed;

public final class PlayerEvents {
    public interface Listener {
        void onPlaybackStateChanged(int playbackState);

        void onCues(SubtitleCues cues);
    }
}
