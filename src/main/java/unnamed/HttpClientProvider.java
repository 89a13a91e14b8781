/* Makes the app's HTTP client once, on first use. */
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClientProvider implements LazyProvider<OkHttpClient> {
    private OkHttpClient client;

    @Override
    public synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
