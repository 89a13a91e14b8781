/*
 * Click dispatcher; kind picks what a click does on target: 17 closes the fake dialog (a click
 * outside its card), 24 opens the ad blocking screen (privacy and security).
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.opera.android.OperaApplication;

public final class CloseOrAdBlockingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseOrAdBlockingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 17:
                ((Fragment) target).getParentFragmentManager().popBackStack();
                break;
            case 24: {
                OperaApplication app = OperaApplication.get(v.getContext());
                SiteSettingsRows.open((Fragment) target, new AdBlockingFragment(app.getSettingsManager(),
                        app.getAdBlockListeners(), app.getAdBlockStatistics(), new PreferenceStore(app)));
                break;
            }
            default:
                break;
        }
    }
}
