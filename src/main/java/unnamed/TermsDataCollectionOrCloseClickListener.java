/*
 * Click dispatcher; kind picks what a click does: 23 opens the terms of service (About); 29 opens
 * the data collection screen, where news personalization is set (news settings); 20 closes the
 * fake dialog (its primary button).
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.OpenUrlOperation;
import com.opera.android.settings.DataCollectionSettingsFragment;

public final class TermsDataCollectionOrCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TermsDataCollectionOrCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 23:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.terms_url));
                break;
            case 20:
                ((Fragment) target).getParentFragmentManager().popBackStack();
                break;
            case 29:
                ((BrowserActivity) ((Fragment) target).requireActivity())
                        .showFragment(new DataCollectionSettingsFragment(new ConsentPolicy(
                                OperaApplication.get(v.getContext()).getSettingsManager())));
                break;
            default:
                break;
        }
    }
}
