/*
 * Click on a dialog's dismissing button; code 9 is Cancel: it closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

public final class DialogClickListener implements View.OnClickListener {
    @NonNull public final Dialog dialog;
    public final int code;

    public DialogClickListener(@NonNull Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 9:
                dialog.cancel();
                break;
            default:
                break;
        }
    }
}
