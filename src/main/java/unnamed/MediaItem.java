/*
 * An item of a media list; special items are played shuffled.
 */
package unnamed;

public interface MediaItem {
    boolean isSpecial();
}
