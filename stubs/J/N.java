/*
 * Stand-in for the browser engine's natives (J.N: static methods with hashed names that the engine
 * registers). Each computes its answer from its input; callbacks that the engine makes later are
 * posted to the main thread. Add the natives that your files call below, one group per caller.
 */
package J;

public final class N {
    private N() {
    }

    // SyncPassphraseFragment: sets the sync encryption passphrase, answered by SyncService.

    /** Stores passphrase as the sync passphrase; false while no sync account is signed in. */
    public static boolean MOhWZGtg(String passphrase) {
        return SyncService.setPassphrase(passphrase);
    }
}
