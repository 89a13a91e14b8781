/*
 * Relays a result from where it is made to who waits for it; the receiver is the waiting end.
 */
package unnamed;

public final class ResultRelay {
    public interface Receiver {
    }
}
