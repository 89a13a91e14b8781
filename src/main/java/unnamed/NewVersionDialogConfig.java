/*
 * Describes a dialog that tells the user a newer app version is required. It supplies a title, a
 * message, and a single positive button labelled with the "got it" string, and reports no neutral
 * button. `createDialog` wraps the stored host and dialog id in a `HostedDialogContent`.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.browser.opera.R;

import org.jetbrains.annotations.NotNull;

public final class NewVersionDialogConfig implements NewVersionDialogProvider {

    public final View.OnClickListener clickListener = null;

    public final DialogHost host;
    public final String dialogId;

    /**
     * The host and dialog id are passed unchanged to every dialog content that `createDialog`
     * creates.
     */
    public NewVersionDialogConfig(DialogHost host, String dialogId) {
        this.host = host;
        this.dialogId = dialogId;
    }

    @NotNull
    @Override
    public final DialogContent createDialog() {
        // A new content object is created on each call, all sharing the same host and id.
        return new HostedDialogContent(host, dialogId);
    }

    @NotNull
    @Override
    public final DialogButton getPositiveButton(@NotNull Context context) {
        return new DialogButton(
                context.getString(R.string.got_it_button), clickListener);
    }

    @Override
    public final DialogButton getNeutralButton(@NotNull Context context) {
        // Returning null leaves the dialog without a neutral button.
        return null;
    }

    @NotNull
    @Override
    public final String getTitle(@NotNull Context context) {
        return context.getString(R.string.config_bundle_new_version_required_dialog_title);
    }

    @NotNull
    @Override
    public final String getMessage(@NotNull Context context) {
        // The app's title string is formatted into the message as its format argument.
        return context.getString(R.string.config_bundle_new_version_required_dialog_message,
                context.getString(R.string.app_name_title));
    }
}
