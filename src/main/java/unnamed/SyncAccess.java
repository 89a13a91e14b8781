/*
 * Hands out the app's sync manager.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;
import com.opera.android.sync.SyncManager;

public final class SyncAccess {
    private SyncAccess() {
    }

    /**
     * Goes through the application singleton on every call, so the app must already be created;
     * this class caches nothing.
     */
    @NonNull
    public static SyncManager getManager() {
        return OperaApplication.getInstance().getSyncManager();
    }
}
