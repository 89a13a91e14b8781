/*
 * Receives the verification server's answer to one request. A JSON reply counts as verified
 * only when its "verified" field is true; a 400 reply (empty body) means not verified; a failure
 * is sent again while retries are left, then reported as unanswered.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.api.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the reply to one verification request and passes it to a BadRequestHandler, which
 * reports a ServerReply.Result back through a ResultCallback of kind 1 to onReply. With no
 * successful reply, onReply resends the same builder and signature with one fewer retry. Otherwise
 * it reads the body's "verified" flag.
 */
public final class ResponseCallback implements okhttp3.Callback {
    private final int retryCount;
    @NonNull private final SkuVerificationRequest request;
    @NonNull private final Callback<Verification.Result> callback;
    @NonNull private final String signature;
    @NonNull private final Request.Builder builder;
    @NonNull private final SkuVerificationRequest.ResponseHandler handler;

    public ResponseCallback(int retryCount, @NonNull SkuVerificationRequest request,
            @NonNull Callback<Verification.Result> callback, @NonNull String signature,
            @NonNull Request.Builder builder) {
        this.retryCount = retryCount;
        this.request = request;
        this.callback = callback;
        this.signature = signature;
        this.builder = builder;
        this.handler = new SkuVerificationRequest.BadRequestHandler(new ResultCallback(this, 1));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        handler.onResponse(call, response);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        handler.onFailure(call, e);
    }

    void onReply(@NonNull ServerReply.Result result) {
        if (result.success == null) {
            // Example: with retryCount 2, failures resend with 1 and then 0, and a third failure
            // reports Result(false, false), meaning unanswered.
            if (retryCount > 0) {
                request.sendRequest(builder, signature, callback, retryCount - 1);
            } else {
                callback.onResult(new Verification.Result(false, false));
            }
            return;
        }
        // An empty body, as in a 400 reply, a body that is not a JSON object, or a missing
        // "verified" field each counts as answered but not verified.
        boolean verified = false;
        if (!result.success.body.isEmpty()) {
            try {
                verified = new JSONObject(result.success.body).optBoolean("verified", false);
            } catch (JSONException e) {
                verified = false;
            }
        }
        callback.onResult(new Verification.Result(verified, true));
    }
}
