/*
 * A dialog button's action, by kind. Kind 27 (ad blocking activation failed): close the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 27:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
