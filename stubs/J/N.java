/*
 * Stand-in for the browser engine's natives (J.N: static methods with hashed names that the engine
 * registers). Each computes its answer from its input; callbacks that the engine makes later are
 * posted to the main thread. Add the natives that your files call below, one group per caller.
 */
package J;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.opera.api.Callback;

public final class N {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private N() {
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
        MAIN.post(() -> callback.onResult(reachable));
    }
}
