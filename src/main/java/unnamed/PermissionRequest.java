/*
 * A request for a permission; the listener hears the state that resulted.
 */
package unnamed;

public final class PermissionRequest {
    public interface Listener {
        void onPermissionResult(PermissionState state);
    }
}
