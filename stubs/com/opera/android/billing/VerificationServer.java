/*
 * Stand-in for the purchase-verification server (part of billing, which cannot run here): a small
 * HTTP server on this machine's loopback address that answers every request with JSON saying the
 * purchase is not verified. start() points the app's setting at it.
 */
package com.opera.android.billing;

import android.content.Context;
import android.preference.PreferenceManager;

import com.opera.android.app.VerificationUriSource;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class VerificationServer {
    private final HttpServer server;
    public volatile String lastBody;

    private VerificationServer(HttpServer server) {
        this.server = server;
    }

    public static VerificationServer start(Context context) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        VerificationServer stub = new VerificationServer(server);
        server.createContext("/", exchange -> {
            stub.lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"verified\":false}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/verify";
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(VerificationUriSource.SETTING, url).apply();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }
}
