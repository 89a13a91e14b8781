/*
 * Click dispatcher; kind picks what a click does: 23 opens the terms of service (About); 29 opens
 * the data collection screen, where news personalization is set (news settings); 20 closes the
 * fake dialog (its primary button).
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class tl9 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public tl9(Object target, int kind) {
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
                ((androidx.fragment.app.Fragment) target).getParentFragmentManager().popBackStack();
                break;
            case 29:
                ((com.opera.android.BrowserActivity) ((androidx.fragment.app.Fragment) target).requireActivity())
                        .showFragment(new com.opera.android.settings.DataCollectionSettingsFragment(new ConsentPolicy(
                                com.opera.android.OperaApplication.get(v.getContext()).getSettingsManager())));
                break;
            default:
                break;
        }
    }
}
