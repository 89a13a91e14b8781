/*
 * The media controls of a cast session.
 */
package unnamed;

public interface MediaControls {
}
