/*
 * Tags for image requests, so requests of one kind can be paused or cancelled together.
 */
package unnamed;

public enum ImageRequestOption {
    DEFAULT
}
