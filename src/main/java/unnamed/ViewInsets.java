/*
 * The name the site exceptions screen keeps a view clear of the system bars by: InsetsHelper's
 * apply.
 */
package unnamed;

public final class ViewInsets extends InsetsHelper {
}
