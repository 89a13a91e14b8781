/*
 * A list of choices; the listener hears the index of the chosen one.
 */
package unnamed;

public final class ChoiceList {
    public interface Listener {
        void onItemSelected(int index);
    }
}
