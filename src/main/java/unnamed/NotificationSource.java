/*
 * Where a push notification came from: the push service, or the app's saved pushes.
 */
package unnamed;

public enum NotificationSource {
    Remote,
    Stored
}
