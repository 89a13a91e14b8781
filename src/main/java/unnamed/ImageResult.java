/*
 * Result of an image load; the listener receives the loaded image.
 */
package unnamed;

public final class ImageResult {
    public interface Listener {
        void onSuccess(Object image);
    }
}
