/*
 * Seeking in a stream by binary search over its positions; the converter maps a time in
 * microseconds to the target value (e.g. a sample number) the search looks for.
 */
package unnamed;

public final class BinarySeeker {
    public interface TimeConverter {
        long toTargetTime(long timeUs);
    }
}
