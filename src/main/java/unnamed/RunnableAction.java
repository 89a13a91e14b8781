/*
 * An action that an onboarding page runs when the user leaves it.
 */
package unnamed;

public interface RunnableAction extends Runnable {
}
