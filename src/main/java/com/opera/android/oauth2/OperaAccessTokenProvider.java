/*
 * Caches one access token and hands it to one-shot listeners. It asks native code for a new token
 * when the cache is empty or expired. The native side answers through onToken, onTokenDenied or
 * onTokenLost, and each answer goes to every queued listener and then empties the queue.
 */
package com.opera.android.oauth2;

import J.N;

import androidx.annotation.NonNull;

import org.chromium.base.ObserverList;

public class OperaAccessTokenProvider {

	public static abstract class Listener {

		public void onToken(@NonNull OperaAccessToken token) {
		}

		public void onTokenDenied() {
		}

		public void onTokenLost() {
		}
	}

	@NonNull
	public final ObserverList<Listener> listeners = new ObserverList<>();

	public final long nativeHandle;

	public OperaAccessToken token;

	/**
	 * The queue is cleared after delivery, so each request is answered once; a listener that needs
	 * a later token must call requestToken again.
	 */
	public final void dispatchToken(@NonNull OperaAccessToken token) {
		for (Listener listener : listeners) {
			listener.onToken(token);
		}

		listeners.clear();
	}

	public final void requestToken(Listener listener) {
		if (listener != null) {
			listeners.addObserver(listener);
		}

		// A valid cached token also reaches listeners still waiting on an earlier native request,
		// because the whole queue is dispatched.
		if (token != null && !token.isExpired()) {
			dispatchToken(token);
		} else {
			N.MhBclenx(nativeHandle);
		}
	}

	public final void onToken(@NonNull OperaAccessToken newToken) {
		// Pending listeners stay queued, since requestToken with null adds no listener but still
		// reaches the native request.
		if (newToken.isExpired()) {
			// Make sure to request a new valid token
			requestToken(null);
		} else {
			token = newToken;
			dispatchToken(token);
		}
	}

	public final void onTokenDenied() {
		for (Listener listener : listeners) {
			listener.onTokenDenied();
		}

		listeners.clear();
	}

	public final void onTokenLost() {
		token = null;
		for (Listener listener : listeners) {
			listener.onTokenLost();
		}

		listeners.clear();
	}

	/**
	 * For accountless subscriptions
	 */
	public OperaAccessTokenProvider(@NonNull final String clientId, @NonNull final String clientSecret,
									@NonNull final String[] scopes) {
		nativeHandle = N.MeY2CSfq(this, "accountless_subscriptions", scopes, clientId, clientSecret);
	}

	public OperaAccessTokenProvider(final int productId, @NonNull final String clientSecret) {
		final String[] scopes;
		// An unknown productId falls through to an empty scope array instead of failing.
		switch (productId) {
			case 0:
				scopes = new String[]{"https://news.opera-api.com/", "user:read", "user", "social_accounts:read"};
				break;
			case 1:
				scopes = new String[]{"user:read", "subscriptions"};
				break;
			case 2:
				scopes = new String[]{"shodan:aria"};
				break;
			default:
				scopes = new String[]{};
				break;
		}

		nativeHandle = N.MeY2CSfq(this, clientSecret, scopes, null, null);
	}
}
