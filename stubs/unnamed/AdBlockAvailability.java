/*
 * Stand-in for the browser engine's ad blocker support check: the engine cannot run here, so ad
 * blocking counts as supported until setAvailable says otherwise; a change is told to the
 * application's ad-block state listeners. The activation-failed dialog is the app's own.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.opera.android.OperaApplication;

public final class AdBlockAvailability {
    private static boolean available = true;

    private AdBlockAvailability() {
    }

    public static boolean isAvailable(@NonNull Context context) {
        return available;
    }

    public static void setAvailable(@NonNull Context context, boolean supported) {
        available = supported;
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
