/*
 * A screen that redraws its theme-coloured parts when the theme changes.
 */
package unnamed;

public interface ThemedFragment {
    void refresh();
}
