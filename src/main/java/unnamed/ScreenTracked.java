/*
 * A screen that the screen tracking follows.
 */
package unnamed;

public interface ScreenTracked {
}
