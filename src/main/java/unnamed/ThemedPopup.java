/*
 * A popup that repaints itself in the current theme's colours.
 */
package unnamed;

public interface ThemedPopup {
    void applyTheme();
}
