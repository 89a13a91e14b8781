/*
 * Receiver of a route provider's results (sinks, created routes, request errors): the browser's
 * media router.
 */
package unnamed;

public interface RouteResultListener {
}
