/*
 * Gives page screens the helper of the app bar above them.
 */
package unnamed;

public final class AppBarHelperProvider {
}
