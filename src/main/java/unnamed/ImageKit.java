/*
 * The feed's image loader, handed to the carousels that show article images.
 */
package unnamed;

public final class ImageKit {
}
