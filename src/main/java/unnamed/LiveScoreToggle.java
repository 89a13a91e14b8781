/*
 * The switch for live score notifications; the listener hears the notification permission state
 * that switching it on or off led to.
 */
package unnamed;

public final class LiveScoreToggle {
    public interface Listener {
        void onPermissionResult(PermissionState state);
    }
}
