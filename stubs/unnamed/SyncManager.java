/* Stand-in for the sync service (sign-in and sync accounts cannot run here): never signed in. */
package unnamed;

public class SyncManager {
    public boolean isSignedIn() {
        return false;
    }
}
