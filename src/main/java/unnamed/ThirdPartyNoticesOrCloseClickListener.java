/*
 * Click dispatcher; kind picks what a click does: 22 opens the third-party notices (About), 18 closes the fake dialog (its secondary button).
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class ThirdPartyNoticesOrCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ThirdPartyNoticesOrCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 22:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.third_party_url));
                break;
            case 18:
                ((Fragment) target).getParentFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }
}
