/*
 * Hands a result on to its target; the kind says which target and call:
 * 1: a server reply to ResponseCallback.onReply;
 * 18: a sync sign-in result to PremiumOnboardingPresenter.onSyncAuthResult.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.opera.api.Callback;

public class ResultCallback implements Callback<ServerReply.Result> {
    @NonNull private final Object target;
    private final int kind;

    public ResultCallback(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(ServerReply.Result result) {
        switch (kind) {
            case 1:
                ((ResponseCallback) target).onReply(result);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    public void onFragmentResult(@NonNull Bundle result) {
        switch (kind) {
            case 18:
                ((PremiumOnboardingPresenter) target).onSyncAuthResult(result);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
