/*
 * Stand-in for the browser engine's media router (org.chromium): with no engine (native pointer
 * a == 0) it keeps what the route providers report: the sinks per source, the routes (c: route id
 * to provider) and the failed requests.
 */
package org.chromium.components.media_router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RouteProvider;
import unnamed.RouteResultListener;
import unnamed.SinkInfo;

public class BrowserMediaRouter implements RouteResultListener {
    public long a;
    public final Map<String, RouteProvider> c = new HashMap<>();
    public final Map<String, List<SinkInfo>> sinks = new HashMap<>();
    public final Map<Integer, String> requestErrors = new HashMap<>();

    public void onSinksReceived(String sourceId, RouteProvider provider, List<SinkInfo> list) {
        sinks.put(sourceId, list);
    }

    public void c(int requestId, String error) {
        requestErrors.put(requestId, error);
    }
}
