/*
 * The compression proxy of data savings, which the data savings screen and its direct mode hold.
 */
package unnamed;

public final class ProxyConfig {
}
