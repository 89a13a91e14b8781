/*
 * A dialog button's action; code 9 is the chats screen's confirmed delete: it deletes the
 * selected chats and clears the selection.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class DialogAction implements View.OnClickListener {
    @NonNull public final Object target;
    public final int code;

    public DialogAction(@NonNull Object target, int code) {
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
}
