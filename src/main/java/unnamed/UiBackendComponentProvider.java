/*
 * Gives page screens the UI's backend parts.
 */
package unnamed;

public final class UiBackendComponentProvider {
}
