/*
 * Bridges result codes to a receiver; the forwarder sends one code on.
 */
package unnamed;

public final class ResultBridge {
    public interface Forwarder extends ResultRelay.Receiver {
        void send(Integer code);
    }
}
