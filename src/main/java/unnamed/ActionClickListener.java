/*
 * Click dispatcher for single actions of settings screens. Kind 26: the storage screen's "erase
 * all data" button clears all of the app's data.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 26: {
                Context context = ((Fragment) target).requireContext();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                        .clearApplicationUserData();
                break;
            }
            default:
                break;
        }
    }
}
