/*
 * A bottom sheet that repaints itself in the current theme's colours.
 */
package unnamed;

public interface ThemedSheet {
    void updateColors();
}
