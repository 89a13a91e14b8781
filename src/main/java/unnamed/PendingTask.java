/* A task a screen keeps until it can run. */
package unnamed;

public final class PendingTask {
}
