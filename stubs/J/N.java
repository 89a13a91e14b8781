/*
 * Stand-in for the browser engine's JNI natives (J.N): the engine does not run here, so each call
 * is dropped. Callers only reach these when the engine gave them a native pointer. The secure-DNS
 * natives compute their answer from their input instead; the probe answers on the main thread.
 */
package J;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.opera.api.Callback;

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

    // SecureDnsSettingsFragment: the DNS-over-HTTPS server template check and probe.

    /** Whether template is a valid DoH server template: an https URL with a host, no spaces. */
    public static boolean MLC1dld3(String template) {
        if (template == null || template.contains(" ")) {
            return false;
        }
        Uri uri = Uri.parse(template);
        return "https".equals(uri.getScheme()) && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    /** Probes the server; it answers (later) unless its host is in the reserved ".invalid" domain. */
    public static void MkRRLkEl(String template, Callback<Boolean> callback) {
        String host = Uri.parse(template).getHost();
        boolean reachable = host != null && !host.endsWith(".invalid");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(reachable));
    }
}
