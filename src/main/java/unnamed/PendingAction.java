/*
 * A promotion button's action in the browser, by kind: 0 opens the privacy settings.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.opera.android.BrowserActivity;

/**
 * Runs a promotion action chosen by kind. It first walks from the stored context down through the
 * ContextWrapper base contexts to reach the BrowserActivity, then dispatches on kind.
 */
public final class PendingAction implements Runnable {
    @NonNull
    private final Context context;
    private final int kind;

    public PendingAction(@NonNull Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context activity = context;
        // Unwraps wrappers until a BrowserActivity appears or the context is no longer a
        // ContextWrapper.
        while (!(activity instanceof BrowserActivity) && activity instanceof ContextWrapper) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        // Only kind 0 is handled; any other kind does nothing.
        switch (kind) {
            case 0:
                ((BrowserActivity) activity).openPrivacySettings();
                break;
        }
    }
}
