/*
 * Stand-in for the browser engine's natives (J.N: static methods with hashed names that the engine
 * registers). Each computes its answer from its input; callbacks that the engine makes later are
 * posted to the main thread.
 */
package J;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.favorites.NativeFavorite;
import com.opera.api.Callback;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.oauth2.OperaAccessTokenProvider;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class N {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private N() {
    }

    // OperaAccessTokenProvider: the token fetcher, answered for the signed-in sync account.

    private static final Map<Long, Object[]> TOKEN_FETCHERS = new HashMap<>();

    public static long MeY2CSfq(Object provider, String name, String[] scopes, String clientId, String clientSecret) {
        long handle = TOKEN_FETCHERS.size() + 1;
        TOKEN_FETCHERS.put(handle, new Object[] {provider, scopes, null});
        return handle;
    }

    /**
     * Requests a token; the answer reaches the provider later on the main thread. A request made
     * while one is pending joins it.
     */
    public static void MhBclenx(long handle) {
        Object[] fetcher = TOKEN_FETCHERS.get(handle);
        OperaAccessTokenProvider provider = (OperaAccessTokenProvider) fetcher[0];
        String account = SyncService.account;
        if (fetcher[2] != null) {
            return;
        }
        fetcher[2] = Boolean.TRUE;
        MAIN.post(() -> {
            fetcher[2] = null;
            if (account == null) {
                provider.onTokenDenied();
            } else if (!account.equals(SyncService.account)) {
                provider.onTokenLost();
            } else {
                provider.onToken(new OperaAccessToken(
                        account + ":" + String.join(" ", (String[]) fetcher[1]),
                        System.currentTimeMillis() + 60 * 60 * 1000L));
            }
        });
    }

    // FavoriteEditDialog: the engine's favourites, one entry per native pointer.

    private static final Map<Long, NativeFavorite> FAVORITES = new HashMap<>();
    public static final Set<Long> STALE_THUMBNAILS = new HashSet<>();

    public static NativeFavorite createFavorite(String title, String url) {
        long pointer = FAVORITES.size() + 1;
        NativeFavorite favorite = new NativeFavorite(1000 + pointer, title, url);
        favorite.bridge = new NativeFavorite.Bridge(pointer);
        FAVORITES.put(pointer, favorite);
        return favorite;
    }

    public static void MzRSq0ia(long nativeId) {
        STALE_THUMBNAILS.add(nativeId);
    }

    public static void MZwxl2qE(long pointer, String url) {
        FAVORITES.get(pointer).onUrlChanged(url);
    }

    // Privacy monitor: the page's security level and the URL shown in security text.

    public static int MpCt7siL(WebContents webContents) {
        String scheme = webContents.getVisibleUrl().getScheme();
        return scheme.equals("https") ? 1 : scheme.equals("http") ? 2 : 0;
    }

    public static String MN7bz_Mm(GURL url, int mode) {
        return mode == 1 && !url.getHost().isEmpty() ? url.getHost() : url.getSpec();
    }

    // Media router (AbstractMediaRouteProvider): the engine does not run here, so each call is
    // dropped. Callers only reach these when the engine gave them a native pointer.

    public static void MKeidYbK(long nativePtr, Object router, String routeId, String sourceId, int requestId, boolean wasLaunched) {
    }

    public static void MRz6aWnp(long nativePtr, Object router, String routeId, String error) {
    }

    public static void MsmvhUN_(long nativePtr, Object router, String routeId) {
    }

    // SecureDnsSettingsFragment: the DNS-over-HTTPS server template check and probe.

    public static boolean MLC1dld3(String template) {
        if (template == null || template.contains(" ")) {
            return false;
        }
        Uri uri = Uri.parse(template);
        return "https".equals(uri.getScheme()) && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    public static void MkRRLkEl(String template, Callback<Boolean> callback) {
        String host = Uri.parse(template).getHost();
        boolean reachable = host != null && !host.endsWith(".invalid");
        MAIN.post(() -> callback.onResult(reachable));
    }

    // AdBlockAvailability: the ad blocker is supported until the engine says otherwise.

    public static boolean adBlockSupported = true;

    // SyncPassphraseFragment: the sync passphrase, answered by SyncService.

    public static boolean MOhWZGtg(String passphrase) {
        return SyncService.setPassphrase(passphrase);
    }
}
