/*
 * Something coloured from outside; its listener receives the colour to use.
 */
package unnamed;

public interface ColorTarget {
    interface Listener {
        void onColor(int color);
    }
}
