/*
 * The subtitle cues shown at one time, with the time they start at in microseconds.
 */
package unnamed;

import java.util.List;

public final class SubtitleCues {
    public final List<String> cues;
    public final long timeUs;

    public SubtitleCues(List<String> cues, long timeUs) {
        this.cues = cues;
        this.timeUs = timeUs;
    }
}
