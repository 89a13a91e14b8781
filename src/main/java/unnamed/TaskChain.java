/*
 * Chained asynchronous steps; the listener receives the result of the step before it.
 */
package unnamed;

public final class TaskChain {
    public interface Listener {
        void onSuccess(Object result);
    }
}
