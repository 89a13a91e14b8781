/*
 * Dialog content shown through a dialog host under a dialog id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Shows a dialog through a DialogHost under a fixed id, taking its texts from the provider given
 * to show.
 */
public final class HostedDialogContent implements DialogContent {
    @NonNull public final DialogHost host;
    @NonNull public final String dialogId;

    public HostedDialogContent(@NonNull DialogHost host, @NonNull String dialogId) {
        this.host = host;
        this.dialogId = dialogId;
    }

    @NonNull
    @Override
    public Dialog show(@NonNull NewVersionDialogProvider provider) {
        Context context = host.context;
        // The title, message, positive and neutral buttons come from the provider, resolved
        // against the host's context. The fifth argument, between the positive and neutral
        // buttons, is passed as null.
        return host.show(dialogId, provider.getTitle(context), provider.getMessage(context),
                provider.getPositiveButton(context), null, provider.getNeutralButton(context));
    }
}
