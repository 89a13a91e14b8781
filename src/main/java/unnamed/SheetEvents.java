/*
 * The sheet whose events a SheetResult.Listener hears.
 */
package unnamed;

public class SheetEvents {
}
