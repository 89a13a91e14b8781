/*
 * Click on a dialog's confirming button; code 6 is the passphrase dialog's Done: a passphrase that
 * unlocks the synced data closes the dialog, any other shows an error on the field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogClickHandler implements View.OnClickListener {
    @NonNull public final Dialog dialog;
    public final int code;

    public DialogClickHandler(@NonNull Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 6:
                EditText passphrase = dialog.findViewById(R.id.passphrase);
                if (SyncAccess.getManager().checkPassphrase(passphrase.getText().toString())) {
                    dialog.dismiss();
                } else {
                    TextInputLayout container = dialog.findViewById(R.id.passphrase_container);
                    container.setError(dialog.getContext().getString(R.string.wrong_passphrase));
                }
                break;
            default:
                break;
        }
    }
}
