/*
 * Whether ad blocking is available, as the browser engine supports it (J.N); a change of support
 * is told to the application's ad-block state listeners. Also the dialog shown when turning ad
 * blocking on failed.
 */
package unnamed;

import J.N;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.opera.android.OperaApplication;

public final class AdBlockAvailability {
    private AdBlockAvailability() {
    }

    public static boolean isAvailable(@NonNull Context context) {
        return N.adBlockSupported;
    }

    public static void setAvailable(@NonNull Context context, boolean supported) {
        N.adBlockSupported = supported;
        for (AdBlockStateListener listener : OperaApplication.get(context).getAdBlockListeners()) {
            listener.onAdBlockStateChanged(supported);
        }
    }

    public static void showActivationFailedDialog(@NonNull Context context, @NonNull DialogAction action,
            int titleRes, int messageRes) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, action)
                .show();
    }
}
