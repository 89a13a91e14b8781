/* An item of a delegate-driven list (BaseListAdapter). */
package unnamed;

public abstract class ListItem {
}
