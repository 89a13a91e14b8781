/*
 * Builds JSON purchase-verification bodies and sends HTTP requests through a client taken from a
 * lazy provider, turning the replies into ServerReply results. sendRequest builds the request from
 * the builder and enqueues it with a ResponseCallback that also carries the retry count, signature
 * and builder. The ResponseHandler subclasses share one rule: a successful reply with a JSON
 * content type delivers its body text, while other successful replies and transport failures
 * deliver a Failure. Non-successful status codes go to the subclass, where BadRequestHandler
 * treats 400 and NotFoundHandler treats 404 as an empty Success.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.opera.api.Callback;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SkuVerificationRequest implements PurchaseVerifier {

    @NonNull
    public static RequestBody buildRequestBody(
            @NonNull String purchaseToken,
            @NonNull String orderId,
            @NonNull String developerPayload,
            @NonNull String signature,
            @NonNull Collection<String> skus) {
        final JsonMap json = new JsonMap();
        // JsonMap.put takes the value first and the key second; for example, purchaseToken "t1" is
        // stored under "purchaseToken".
        json.put(purchaseToken, "purchaseToken");
        json.put(orderId, "orderId");
        json.put(developerPayload, "developerPayload");
        json.put(signature, "signature");
        // The SKU collection goes in as one JSON list under "skus", not as separate fields.
        json.put(new JsonList(skus), "skus");
        json.put("com.example.browser", "packageName");
        final String body = json.toString();
        // The serialized map is sent with the application/json content type.
        return RequestBody.create(body, MediaType.get("application/json"));
    }

    @NonNull
    public final ValueSource<Uri> uriCallback;
    @NonNull
    public final LazyProvider<OkHttpClient> provider;
    @NonNull
    public final TaskScheduler executor;

    public SkuVerificationRequest(@NonNull com.opera.android.app.VerificationUriSource callback,
                                  @NonNull DefaultTaskScheduler executor,
                                  @NonNull HttpClientProvider provider) {
        this.uriCallback = callback;
        this.executor = executor;
        this.provider = provider;
    }

    public final void sendRequest(@NonNull Request.Builder builder,
                                  @NonNull String signature,
                                  @NonNull Callback<Verification.Result> callback,
                                  int retryCount) {
        // Every call gets the client from the provider and builds a fresh request from builder,
        // and ResponseCallback receives builder, signature and retryCount as passed.
        provider.get()
                .newCall(builder.build())
                .enqueue(new ResponseCallback(retryCount, this, callback, signature, builder));
    }

    public abstract static class ResponseHandler implements okhttp3.Callback {

        @NonNull
        public final Callback<ServerReply.Result> callback;
        /**
         * Passed into every Success this handler creates: true for BadRequestHandler and false for
         * NotFoundHandler.
         */
        public final boolean parseJson;

        public ResponseHandler(@NonNull ResultCallback callback, boolean parseJson) {
            this.callback = callback;
            this.parseJson = parseJson;
        }

        /**
         * The non-JSON branch, onFailure and both subclass fallbacks all end here with a Failure
         * result.
         */
        public final void reportError(@NonNull String message) {
            final ServerReply.Failure failure = new ServerReply.Failure();
            callback.onResult(new ServerReply.Result(failure));
        }

        @Override
        public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            // try-with-resources closes the body on every branch, and requireNonNull throws at
            // once if the response has no body.
            try (ResponseBody body = Objects.requireNonNull(response.body())) {
                if (response.isSuccessful()) {
                    String contentType = response.headers().get("content-type");
                    boolean isJson = false;
                    if (contentType != null) {
                        // A content type that does not parse gives null and counts as not JSON, as
                        // does one like "text/html" whose type is not application.
                        final MediaType parsed = MediaType.parse(contentType);
                        isJson = parsed != null
                                && parsed.type().equals("application")
                                && parsed.subtype().equals("json");
                    }
                    if (isJson) {
                        // The whole body is read as text, and an IOException from the read leaves
                        // onResponse before any result is delivered.
                        final String responseMessage = body.string();
                        final ServerReply.Success c = new ServerReply.Success(responseMessage, parseJson);
                        callback.onResult(new ServerReply.Result(c));
                    } else {
                        reportError("Invalid content: " + contentType);
                    }
                } else {
                    // Responses with non-successful status codes are passed to the subclass, which
                    // decides which code still counts as a reply.
                    onUnsuccessful(response);
                }
            }
        }

        @Override
        public final void onFailure(@NonNull Call call, @NonNull IOException e) {
            // A null exception message is replaced, so reportError always gets text.
            final String message = e.getMessage() != null ? e.getMessage() : "Unknown failure";
            reportError(message);
        }

        public abstract void onUnsuccessful(@NonNull Response response);
    }

    public static final class BadRequestHandler extends ResponseHandler {

        public BadRequestHandler(@NonNull ResultCallback callback) {
            super(callback, true);
        }

        @Override
        public final void onUnsuccessful(@NonNull Response response) {
            // A 400 becomes a Success with an empty body and parseJson true; any other code, such
            // as 500, becomes a Failure.
            if (response.code() == 400) {
                final ServerReply.Success c = new ServerReply.Success("", parseJson);
                callback.onResult(new ServerReply.Result(c));
            } else {
                reportError("Bad response: " + response.message());
            }
        }
    }

    public static final class NotFoundHandler extends ResponseHandler {

        public NotFoundHandler(@NonNull ResultCallback callback) {
            super(callback, false);
        }

        @Override
        public final void onUnsuccessful(@NonNull Response response) {
            // A 404 becomes a Success with an empty body and parseJson false; any other code
            // becomes a Failure.
            if (response.code() == 404) {
                final ServerReply.Success c = new ServerReply.Success("", parseJson);
                callback.onResult(new ServerReply.Result(c));
            } else {
                reportError("Bad response: " + response.message());
            }
        }
    }
}
