/*
 * Decides when a settings screen must ask for authentication, driven by the lifecycle callbacks
 * onDestroy, onStop and onCreate and by the dialog listener. onCreate counts an owner as active
 * and visible; onStop lowers the visible count and, at zero, resumes a pending flow or starts
 * authenticate from the not-verified state. onDestroy lowers the active count and, when none
 * remain, resets a pending or resumed state.
 */
package com.opera.android.settings;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.browser.opera.R;
import com.opera.android.ui.UiBridge;

import unnamed.AuthDialogBase;
import unnamed.OnboardingHost;

public abstract class AuthSettingsController {

	public final class AuthDialogListener implements AuthDialogBase.Listener {

		@Override
		public final void onStarted() {
			setState(PENDING);
		}

		@Override
		public final void onFinished() {
			setState(NOT_VERIFIED);
			// If an owner was still active when the dialog closed, the next time visibility
			// reaches zero resumes the owner instead of asking again.
			pendingAuth = (activeCount > 0);
		}
	}

	public int activeCount = 0;

	public int visibleCount = 0;

	public boolean pendingAuth = false;

	@AuthState
	public int authState = 3;

	@NonNull
	public final void setState(@AuthState int authState) {
		// All state changes go through here so that loading, and with it loadingFlow, is true only
		// while the state is PENDING.
		this.authState = authState;
		loading.setValue((authState == PENDING));
	}

	@NonNull
	public final AuthDialogListener dialogListener = new AuthDialogListener();

	@NonNull
	public abstract void authenticate(@NonNull Context context,
										 @NonNull AuthDialogListener listener,
										 Runnable successAction);

	public interface AuthResumable extends OnboardingHost {

		void resumeAfterAuth();
	}

	@NonNull
	public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

	@NonNull
	public final LiveData<Boolean> loadingFlow = Transformations.map(loading, isLoading -> isLoading);

	@NonNull
	public final LifecycleObserver lifecycleCallback = new UiBridge() {
		@Override
		public void onDestroy(@NonNull LifecycleOwner owner) {
			owner.getLifecycle().removeObserver(this);

			if (activeCount > 0) {
				--activeCount;
			}
			if ((activeCount > 0)) {
				return;
			}
			if ((authState == PENDING) || (authState == RESUMED)) {
				setState(NOT_VERIFIED);
			}

			visibleCount = 0;
		}

		@Override
		public void onStop(@NonNull LifecycleOwner owner) {
			if (visibleCount > 0) {
				--visibleCount;
			}
			// Example: after onCreate for two owners visibleCount is 2; the first onStop lowers it to 1 and
			// returns, and only the second onStop acts.
			if ((visibleCount > 0)) {
				return;
			}
			if (authState == RESUMED) {
				return;
			}
			if (pendingAuth) {
				pendingAuth = false;
				// pendingAuth is cleared even when the owner is not an AuthResumable, so the
				// resume is dropped rather than retried.
				if (owner instanceof AuthResumable) {
					setState(RESUMED);
					((AuthResumable)owner).resumeAfterAuth();
				}
				return;
			}
			if ((authState == NOT_VERIFIED) && (owner instanceof Fragment)) {
				Context context = ((Fragment)owner).requireContext();
				setState(AUTHENTICATING);
				// No success action is passed here, so a successful dialog only reports through
				// the listener.
				authenticate(context, dialogListener, null);
			}
		}

		@Override
		public void onCreate(@NonNull LifecycleOwner owner) {
			++activeCount;
			++visibleCount;
		}
	};

	@IntDef({
			NOT_VERIFIED,
			PENDING,
			AUTHENTICATING,
			RESUMED
	})
	private @interface AuthState {}
	private static final int NOT_VERIFIED = 3;
	private static final int PENDING = 1;
	private static final int AUTHENTICATING = 2;
	private static final int RESUMED = 4;

	public static final class AuthDialog extends AuthDialogBase {

		public final Runnable successAction;

		public AuthDialog(@NonNull Context context,
						  int authContentLayout,
						  @NonNull AuthDialogBase.Listener listener, Runnable successAction) {
			super(context, R.string.app_name_title, authContentLayout, listener);

			this.successAction = successAction;
		}

		@Override
		public void onSuccess() {
			if (successAction != null) {
				successAction.run();
			}
		}
	}
}
