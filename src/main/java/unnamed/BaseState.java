/*
 * Base of the small immutable state values that are restored from a Bundle through a
 * BundleCreator (DnsOptionsState).
 */
package unnamed;

public abstract class BaseState {
}
