/*
 * Stand-in for the browser engine's JNI natives (J.N): the engine does not run here, so each call
 * is dropped. Callers only reach these when the engine gave them a native pointer.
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
}
