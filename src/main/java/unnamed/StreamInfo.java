/*
 * Stream metadata of a FLAC stream: its sample rate and its total number of samples.
 */
package unnamed;

public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
