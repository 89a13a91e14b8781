/*
 * Hears a click on a list row, with the row's adapter position.
 */
package unnamed;

public interface ItemClickHandler {
    void onItemClick(int position);
}
