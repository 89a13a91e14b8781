/*
 * Marker for objects that a ProxyInvocationHandler forwards calls to.
 */
package unnamed;

public interface ProxyTarget {
}
