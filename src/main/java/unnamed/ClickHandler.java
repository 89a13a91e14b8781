/*
 * Click dispatcher of the settings screens; kind picks what a click does on target:
 * 0 opens the EULA (About), 1 opens the consent settings (data collection, with CMP on).
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.browser.OpenUrlOperation;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.eula_url));
                break;
            case 1:
                OpenUrlOperation.openFromSettings(v.getContext().getString(R.string.consent_settings_url));
                break;
            default:
                break;
        }
    }
}
