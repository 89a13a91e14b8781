/*
 * Gives the controller whose status it reports.
 */
package unnamed;

public interface StatusProvider {
    Controller getStatusProvider();
}
