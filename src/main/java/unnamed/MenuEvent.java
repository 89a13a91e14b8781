/*
 * What happened to a popup menu, told to its listener.
 */
package unnamed;

public enum MenuEvent {
    ITEM_CLICK,
    DISMISSED
}
