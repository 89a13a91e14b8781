/*
 * Holds the media controller to be stopped.
 */
package unnamed;

public final class ControllerHolder {
    public final Controller controller;

    public ControllerHolder(Controller controller) {
        this.controller = controller;
    }

    /**
     * Throws IllegalStateException for a null controller and returns normally otherwise; it stops
     * nothing.
     */
    public static void check(Controller controller) {
        if (controller == null) {
            throw new IllegalStateException("No controller");
        }
    }
}
