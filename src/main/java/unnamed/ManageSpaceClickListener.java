/*
 * Click dispatcher for the storage screen's "manage space" button (kind 24): it opens the browser,
 * where the data that sites store is managed, and closes the storage screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.cleardata.StorageFragment;

public final class ManageSpaceClickListener implements View.OnClickListener {
    private final StorageFragment fragment;
    private final int kind;

    public ManageSpaceClickListener(StorageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 24: {
                Activity activity = fragment.requireActivity();
                activity.startActivity(new Intent(activity, BrowserActivity.class));
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
