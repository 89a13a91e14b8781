/*
 * Gives page screens what hides the app bar while they show.
 */
package unnamed;

public final class AppBarInvisibilityHandlerProvider {
}
