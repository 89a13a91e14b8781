/*
 * Robolectric tests of the access token provider's listener queue. Queued requests are answered
 * once each, and a later request gets the cached token at once. A denied answer comes when no
 * account is set, and a lost answer comes when the account goes away before the main looper runs,
 * which also drops the cached token.
 */
package com.opera.android.oauth2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.annotation.NonNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.*;
import J.SyncService;

@RunWith(RobolectricTestRunner.class)
public class OperaAccessTokenProviderTest {
    /**
     * Records each answer in order, either the token itself or the word denied or lost, so a test
     * can check both what came and how many times.
     */
    private static final class Recorder extends OperaAccessTokenProvider.Listener {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void onToken(@NonNull OperaAccessToken token) {
            answers.add(token);
        }

        @Override
        public void onTokenDenied() {
            answers.add("denied");
        }

        @Override
        public void onTokenLost() {
            answers.add("lost");
        }
    }

    /** Two queued requests get the engine's one answer once each; a later one gets the cache. */
    @Test
    public void queuedListenersGetTheTokenOnceThenTheCache() {
        SyncService.account = "user@example.com";
        OperaAccessTokenProvider provider = new OperaAccessTokenProvider(1, "secret");
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        provider.requestToken(first);
        provider.requestToken(second);
        // Queued requests are answered only when the main looper runs; idle runs all pending work.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, first.answers.size());
        assertEquals(1, second.answers.size());
        OperaAccessToken token = (OperaAccessToken) first.answers.get(0);
        assertEquals("user@example.com:user:read subscriptions", token.value);
        assertSame(token, second.answers.get(0));

        Recorder third = new Recorder();
        provider.requestToken(third);
        // There is no idle here: the third request is answered from the cached token inside the
        // requestToken call itself.
        assertSame(token, third.answers.get(0));
        // The first listener is not called again by the later request.
        assertEquals(1, first.answers.size());
        // The account is static, so it is reset to keep it from leaking into other tests.
        SyncService.account = null;
    }

    /** Nobody signed in: denied; signed out while asking: lost, and the cache is dropped. */
    @Test
    public void deniedAndLostReachTheQueue() {
        SyncService.account = null;
        OperaAccessTokenProvider provider = new OperaAccessTokenProvider("id", "secret", new String[] {"a"});
        Recorder denied = new Recorder();
        provider.requestToken(denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), denied.answers);

        SyncService.account = "user";
        // A cached token is planted, then the account is cleared before the looper runs, so the
        // pending request ends as lost and the cache is emptied.
        provider.token = new OperaAccessToken("old", 0L);
        Recorder lost = new Recorder();
        provider.requestToken(lost);
        SyncService.account = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("lost"), lost.answers);
        assertEquals(null, provider.token);
    }
}
