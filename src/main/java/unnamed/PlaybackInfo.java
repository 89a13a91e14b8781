/*
 * A snapshot of the player's playback; playbackState is its state code.
 */
package unnamed;

public final class PlaybackInfo {
    public final int playbackState;

    public PlaybackInfo(int playbackState) {
        this.playbackState = playbackState;
    }
}
