/*
 * Click on a link in a dialog; code 3 is the passphrase dialog's reset link: it closes the dialog
 * and opens the screen where a new sync passphrase is made.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

public final class DialogClickAction implements View.OnClickListener {
    @NonNull public final Dialog dialog;
    public final int code;

    public DialogClickAction(@NonNull Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 3:
                dialog.dismiss();
                Contexts.getActivity(dialog.getContext()).showFragment(new SyncPassphraseFragment());
                break;
            default:
                break;
        }
    }
}
