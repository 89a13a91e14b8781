/*
 * Controls media flung to a route; providers without one return null.
 */
package unnamed;

public interface FlingController {
}
