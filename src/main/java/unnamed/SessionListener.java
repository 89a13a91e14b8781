/*
 * Told when a cast session was transferred to another device, with the transfer type.
 */
package unnamed;

public interface SessionListener {
    void notifyTransferred(int transferType);
}
