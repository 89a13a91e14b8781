/*
 * Where a navigation was started from.
 */
package unnamed;

public enum NavigationOrigin {
    Settings
}
