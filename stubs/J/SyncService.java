/*
 * Stand-in for the browser engine's sync service and its signed-in sync account: the account's
 * name (none until someone signs in) and the passphrase that encrypts the synced data. After a new
 * passphrase the service starts again, and is initialized a moment later on the main thread.
 */
package J;

import android.os.Handler;
import android.os.Looper;

public final class SyncService {
    public static String account;
    public static String passphrase;
    public static boolean initialized = true;
    public static Runnable onStateChanged;
    public static Runnable onStatusChanged;

    private SyncService() {
    }

    public static void signIn(String name) {
        account = name;
        notify(onStateChanged);
    }

    public static void signOut() {
        account = null;
        passphrase = null;
        notify(onStateChanged);
    }

    static boolean setPassphrase(String value) {
        if (account == null) {
            return false;
        }
        passphrase = value;
        initialized = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> initialized = true, 50);
        notify(onStatusChanged);
        return true;
    }

    private static void notify(Runnable observer) {
        if (observer != null) {
            observer.run();
        }
    }
}
