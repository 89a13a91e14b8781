/*
 * An entry listed under a settings catalog entry.
 */
package unnamed;

public final class ChildEntry {
}
