/*
 * A media controller that can be stopped.
 */
package unnamed;

public interface Controller {
    void stop();
}
