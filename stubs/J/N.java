/*
 * Stand-in for the browser engine's JNI natives (J.N): the engine does not run here, so the media
 * router's calls are dropped (callers only reach these when the engine gave them a native
 * pointer), and the sync natives answer from the sync service stand-in (SyncService).
 */
package J;

public final class N {
    private N() {
    }

    /** Media router: a route was created for a request. */
    public static void MKeidYbK(long nativePtr, Object router, String routeId, String sourceId, int requestId, boolean wasLaunched) {
    }

    /** Media router: a route ended, with an error or null for a plain detach. */
    public static void MRz6aWnp(long nativePtr, Object router, String routeId, String error) {
    }

    /** Media router: a route was closed. */
    public static void MsmvhUN_(long nativePtr, Object router, String routeId) {
    }

    /** Sync (SyncPassphraseFragment): sets the sync encryption passphrase; false while no sync account is signed in. */
    public static boolean MOhWZGtg(String passphrase) {
        return SyncService.setPassphrase(passphrase);
    }
}
