/*
 * The settings screens' shared state, handed to the screens that keep it.
 */
package unnamed;

public final class SettingsStateHolder {
}
