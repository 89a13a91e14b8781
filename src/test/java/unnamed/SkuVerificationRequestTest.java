/*
 * Tests SkuVerificationRequest against a local VerificationServer and against hand-built OkHttp
 * responses. sendRequest posts a JSON purchase body and passes one Verification.Result to its
 * callback, retrying transport failures while its last argument leaves retries. The response
 * handlers turn a reply into a ServerReply.Result according to its status code and content type.
 * The Collect callback gathers those results in order so each can be asserted by index.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.opera.android.app.VerificationUriSource;
import com.opera.android.billing.VerificationServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;
import java.util.concurrent.*;

import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
public class SkuVerificationRequestTest {
    /** The purchase goes to the verification server as JSON; the stand-in never verifies it. */
    @Test
    public void sendsPurchaseAndServerDoesNotVerify() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VerificationServer server = VerificationServer.start(app);
        try {
            SkuVerificationRequest request = request(app);
            // The URL comes from the request's own URI source, and the JSON body is built with
            // purchaseToken and skus fields that the server check reads back.
            Request.Builder builder = new Request.Builder().url(request.uriCallback.get().toString())
                    .post(SkuVerificationRequest.buildRequestBody("t1", "o1", "p1", "s1", Arrays.asList("vpn_pro")));
            BlockingQueue<Verification.Result> results = new ArrayBlockingQueue<>(1);
            // Passes zero retries, with results::add as the callback. poll waits up to ten seconds
            // for the single result.
            request.sendRequest(builder, "s1", results::add, 0);
            Verification.Result result = results.poll(10, TimeUnit.SECONDS);
            assertNotNull(result);
            // The server replied, so answered is true, but it did not verify the purchase.
            assertTrue(result.answered);
            assertFalse(result.verified);
            // lastBody holds the JSON the server received, which shows the field names
            // buildRequestBody writes.
            JSONObject body = new JSONObject(server.lastBody);
            assertEquals("t1", body.getString("purchaseToken"));
            assertEquals("vpn_pro", body.getJSONArray("skus").getString(0));
        } finally {
            server.stop();
        }
    }

    /** The reply rules: JSON 2xx succeeds, other 2xx fails, 400/404 per handler, others and I/O fail. */
    @Test
    public void repliesMapByStatusAndContentType() throws Exception {
        List<ServerReply.Result> bad = new ArrayList<>();
        List<ServerReply.Result> notFound = new ArrayList<>();
        SkuVerificationRequest.ResponseHandler badHandler = new SkuVerificationRequest.BadRequestHandler(new Collect(bad));
        SkuVerificationRequest.ResponseHandler notFoundHandler = new SkuVerificationRequest.NotFoundHandler(new Collect(notFound));

        // A 200 with a JSON content type, charset parameter included, succeeds and carries the
        // body text unchanged.
        badHandler.onResponse(null, reply(200, "application/json; charset=utf-8", "{\"a\":1}"));
        assertEquals("{\"a\":1}", bad.get(0).success.body);
        // The same status with text/html is reported as a failure.
        badHandler.onResponse(null, reply(200, "text/html", "<p>"));
        assertNotNull(bad.get(1).failure);
        // BadRequestHandler turns a 400 into a success with an empty body and parseJson set. A 404
        // stays a failure for this handler.
        badHandler.onResponse(null, reply(400, "text/plain", "no"));
        assertEquals("", bad.get(2).success.body);
        assertTrue(bad.get(2).success.parseJson);
        badHandler.onResponse(null, reply(404, "text/plain", "no"));
        assertNotNull(bad.get(3).failure);

        // NotFoundHandler works the other way round: a 404 succeeds with parseJson false, while a
        // 400 gives no success.
        notFoundHandler.onResponse(null, reply(404, "text/plain", "no"));
        assertFalse(notFound.get(0).success.parseJson);
        notFoundHandler.onResponse(null, reply(400, "text/plain", "no"));
        assertNull(notFound.get(1).success);
    }

    /** A transport failure is sent again while retries are left, then reported unanswered. */
    @Test
    public void failureRetriesThenReportsUnanswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VerificationServer server = VerificationServer.start(app);
        String url = new VerificationUriSource(app).get().toString();
        // The URL is taken while the server runs, and then the server is stopped so every send
        // fails at the transport level.
        server.stop();
        SkuVerificationRequest request = request(app);
        BlockingQueue<Verification.Result> results = new ArrayBlockingQueue<>(2);
        // With 2 retries, failures are sent again until no retries are left, and only then is a
        // result delivered. The queue has room for two, so a second delivery would show up.
        request.sendRequest(new Request.Builder().url(url).post(
                SkuVerificationRequest.buildRequestBody("t", "o", "p", "s", Arrays.asList("a"))), "s", results::add, 2);
        Verification.Result result = results.poll(20, TimeUnit.SECONDS);
        assertNotNull(result);
        assertFalse(result.answered);
        // No second result arrives within a further second, so only the final unanswered result is
        // reported.
        assertNull(results.poll(1, TimeUnit.SECONDS));
    }

    private static SkuVerificationRequest request(Application app) {
        return new SkuVerificationRequest(new VerificationUriSource(app), new DefaultTaskScheduler(), new HttpClientProvider());
    }

    private static Response reply(int code, String type, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m" + code).header("Content-Type", type)
                .body(ResponseBody.create(body, MediaType.get(type))).build();
    }

    /**
     * Passes the list and 0 to ResultCallback's constructor and overrides onResult to append each
     * result, so the handlers' outputs can be read by index.
     */
    private static final class Collect extends ResultCallback {
        private final List<ServerReply.Result> into;

        Collect(List<ServerReply.Result> into) {
            super(into, 0);
            this.into = into;
        }

        @Override
        public void onResult(ServerReply.Result result) {
            into.add(result);
        }
    }
}
