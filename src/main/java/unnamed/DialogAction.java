/*
 * A dialog button's action, by kind. Kind 9: the chats screen's confirmed delete deletes the
 * selected chats and clears the selection. Kind 27 (ad blocking activation failed): close the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.browser.opera.R;

public final class DialogAction implements View.OnClickListener, DialogInterface.OnClickListener {
    @Nullable public final Object target;
    public final int code;

    public DialogAction(int code) {
        this(null, code);
    }

    public DialogAction(@Nullable Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 9:
                AiChatsFragment fragment = (AiChatsFragment) target;
                fragment.onOptionsItemSelected(fragment.toolbar.getMenu().findItem(R.id.delete));
                fragment.selection.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (code) {
            case 27:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
